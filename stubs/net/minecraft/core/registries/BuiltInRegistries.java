// Plain stand-in for the game: only what is called.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    /**
     * These start empty, without Minecraft's vanilla entries.
     */
    public static final Registry<SoundEvent> SOUND_EVENT = new Registry<>();
    public static final Registry<Item> ITEM = new Registry<>();
    public static final Registry<MenuType<?>> MENU = new Registry<>();
}
