// Plain stand-in for the game: only what is called.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent ANVIL_USE = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.anvil.use"));
    public static final SoundEvent FIRE_AMBIENT = SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace("block.fire.ambient"));
}
