// Plain stand-in for the game: only what is called.
package net.minecraft.core;

public interface HolderLookup<T> {

    interface Provider {
    }
}
