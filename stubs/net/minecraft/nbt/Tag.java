// Plain stand-in for the game: only what is called.
package net.minecraft.nbt;

public interface Tag {
}
