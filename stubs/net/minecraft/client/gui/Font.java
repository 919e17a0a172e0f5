// Plain stand-in for the game: only what is called.
package net.minecraft.client.gui;

/** Every character is 6 pixels wide. */
public class Font {

    public int width(String text) {
        return text.length() * 6;
    }
}
