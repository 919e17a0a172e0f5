// Plain stand-in for the game: only what is called.
package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

/** Prints what is drawn. */
public class GuiGraphics {

    public void fill(int minX, int minY, int maxX, int maxY, int color) {
        System.out.printf("[draw] fill %d,%d to %d,%d colour %08x%n", minX, minY, maxX, maxY, color);
    }

    public int drawString(Font font, String text, int x, int y, int color) {
        System.out.printf("[draw] text \"%s\" at %d,%d colour %06x%n", text, x, y, color);
        return x + font.width(text);
    }

    public int drawString(Font font, Component text, int x, int y, int color, boolean dropShadow) {
        // The dropShadow flag is ignored here, while Minecraft draws a shadow when it is true.
        return drawString(font, text.getString(), x, y, color);
    }

    public void blit(ResourceLocation atlasLocation, int x, int y, int uOffset, int vOffset, int uWidth, int vHeight) {
        System.out.printf("[draw] texture %s at %d,%d size %dx%d%n", atlasLocation, x, y, uWidth, vHeight);
    }
}
