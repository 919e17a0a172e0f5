package me.welsatix.operatorbase;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu behind the NPC summoner screen. It has no slots: the screen only holds a name field and a
 * button.
 */
public class NPCSummonerMenu extends AbstractContainerMenu {

    public NPCSummonerMenu(int containerId, Inventory inventory) {
        super(OperatorBaseMod.NPC_SUMMONER_MENU.get(), containerId);
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        return ItemStack.EMPTY;
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }
}
