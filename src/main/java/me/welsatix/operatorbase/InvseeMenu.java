package me.welsatix.operatorbase;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

/**
 * Menu type of InvseeScreen. Nothing opens it in this version: its only opener, InvstaffItem, is
 * not built.
 */
public class InvseeMenu extends AbstractContainerMenu {

    public InvseeMenu(int containerId) {
        super(null, containerId);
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
