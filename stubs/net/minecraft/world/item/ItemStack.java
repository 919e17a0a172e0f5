// Plain stand-in for the game: only what is called.
package net.minecraft.world.item;

import java.util.Optional;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/** One item (every stack here holds one), saved as its registry id. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null);
    private final Item item;

    public ItemStack(Item item) {
        this.item = item;
    }

    public boolean isEmpty() {
        return item == null;
    }

    public Item getItem() {
        return item;
    }

    public void inventoryTick(Level level, Entity entity, int inventorySlot, boolean isCurrentItem) {
        item.inventoryTick(this, level, entity, inventorySlot, isCurrentItem);
    }

    /** Returns a new tag: the given one's entries and the id; the given tag is left as it was. */
    public Tag save(HolderLookup.Provider levelRegistryAccess, Tag outputTag) {
        CompoundTag tag = ((CompoundTag) outputTag).copy();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        return tag;
    }

    public static Optional<ItemStack> parse(HolderLookup.Provider lookupProvider, Tag tag) {
        Item item = BuiltInRegistries.ITEM.get(ResourceLocation.parse(((CompoundTag) tag).getString("id")));
        return Optional.ofNullable(item).map(ItemStack::new);
    }
}
