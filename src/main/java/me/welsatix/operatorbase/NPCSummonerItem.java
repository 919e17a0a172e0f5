/*
 * An item that opens the NPC Summoner menu for players with permission level 2 and tells anyone
 * else, in red chat text, that OP is needed. It glints, shows an aqua bold name and adds a
 * two-line tooltip.
 */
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

public class NPCSummonerItem extends Item {

    public NPCSummonerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemStack = player.getItemInHand(hand);

        // The menu opens, or the warning is sent, only on the server. The client side falls
        // straight through to the return.
        if (!level.isClientSide && player.hasPermissions(2)) {
            // Open NPC summoner GUI
            player.openMenu(new MenuProvider() {
                @Override
                public Component getDisplayName() {
                    return Component.literal("NPC Summoner");
                }

                @Override
                public AbstractContainerMenu createMenu(int containerId, Inventory inventory, Player player) {
                    return new NPCSummonerMenu(containerId, inventory);
                }
            });
        } else if (!level.isClientSide) {
            player.sendSystemMessage(Component.literal("You need OP permissions to use this item!").withStyle(ChatFormatting.RED));
        }

        // Success is returned on both sides, whether or not the player had permission.
        return InteractionResultHolder.success(itemStack);
    }

    @Override
    public void appendHoverText(ItemStack stack, Item.TooltipContext context, List<Component> tooltip, TooltipFlag flag) {
        // Both lines show for every viewer. Permission is checked only in use.
        tooltip.add(Component.literal("Right-click to summon NPCs with player skins").withStyle(ChatFormatting.GRAY));
        tooltip.add(Component.literal("Requires OP permissions").withStyle(ChatFormatting.RED));
    }

    @Override
    public boolean isFoil(ItemStack stack) {
        return true; // Always show enchantment glint
    }

    @Override
    public Component getName(ItemStack stack) {
        return Component.literal("NPC Summoner")
                .withStyle(ChatFormatting.AQUA)
                .withStyle(ChatFormatting.BOLD);
    }
}
