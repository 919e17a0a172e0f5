// Plain stand-in for the game: only what is called.
package net.minecraft;

public enum ChatFormatting {
    RED, GOLD, YELLOW, GREEN, AQUA, BLUE, LIGHT_PURPLE, DARK_PURPLE, WHITE, GRAY, DARK_GRAY, BOLD
}
