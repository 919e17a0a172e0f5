// Plain stand-in for the game: only what is called.
package net.minecraft.sounds;

public enum SoundSource {
    AMBIENT, PLAYERS
}
