package me.welsatix.operatorbase;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

/**
 * Item that opens the NPC summoner menu for level-2 users. Everyone else gets a red chat message
 * instead.
 */
public class NPCSummonerItem extends Item {

    public NPCSummonerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);

        // Both branches run only on the server, so the client neither opens the menu nor sends the
        // message. Level 2 is the OP requirement the message and tooltip state.
        if (!level.f_46443_ && player.m_20310_(2)) {
            // Open NPC summoner GUI
            player.m_5893_(new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237113_("NPC Summoner");
                }

                @Override
                public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
                    // A fresh NPCSummonerMenu is built on every open, so no state carries between
                    // uses.
                    return new NPCSummonerMenu(containerId, inventory);
                }
            });
        } else if (!level.f_46443_) {
            player.m_213846_(Component.m_237113_("You need OP permissions to use this item!").m_130940_(ChatFormatting.RED));
        }

        // Every branch hands back the same held stack; the item is never used up.
        return InteractionResultHolder.m_19090_(itemStack);
    }

    @Override
    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {
        tooltip.add(Component.m_237113_("Right-click to summon NPCs with player skins").m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Requires OP permissions").m_130940_(ChatFormatting.RED));
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // Always show enchantment glint
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        return Component.m_237113_("NPC Summoner")
                .m_130940_(ChatFormatting.AQUA)
                .m_130940_(ChatFormatting.BOLD);
    }
}
