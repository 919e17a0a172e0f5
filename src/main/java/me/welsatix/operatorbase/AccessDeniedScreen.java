/*
 * Draws an opaque black backdrop over the whole screen with a centred "Access Denied" label, and
 * keeps the game running while open because it does not count as a pause screen.
 */
package me.welsatix.operatorbase;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class AccessDeniedScreen extends Screen {

    public AccessDeniedScreen() {
        super(Component.literal(""));
    }

    @Override
    public void render(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        guiGraphics.fill(0, 0, width, height, 0xFF000000);

        String text = "Access Denied";
        int textWidth = font.width(text);
        int x = (width - textWidth) / 2;
        // Subtracting 4 from the midpoint lifts the text by about half a line, so the label sits
        // roughly centred vertically.
        int y = height / 2 - 4;

        // The section-sign codes turn on a formatting style before the text and reset it
        // afterwards.
        guiGraphics.drawString(font, "§k" + text + "§r", x, y, 0xFFFFFF);
    }

    @Override
    public boolean isPauseScreen() {
        return false;
    }
}
