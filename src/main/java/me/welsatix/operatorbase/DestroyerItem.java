/*
 * An item type that adds nothing to the base Item.
 */
package me.welsatix.operatorbase;

import net.minecraft.world.item.Item;

public class DestroyerItem extends Item {

    public DestroyerItem(Properties properties) {
        super(properties);
    }
}
