// Plain stand-in for the game: only what is called.
package net.minecraft.world.flag;

public final class FeatureFlagSet {
}
