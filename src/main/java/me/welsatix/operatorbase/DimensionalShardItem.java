/*
 * An item type that only passes its properties to Item.
 */
package me.welsatix.operatorbase;

import net.minecraft.world.item.Item;

public class DimensionalShardItem extends Item {

    public DimensionalShardItem(Properties properties) {
        super(properties);
    }
}
