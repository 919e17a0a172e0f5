// Plain stand-in for the game: only what is called.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;

/** Takes typed characters only while focused; an empty box shows its hint. */
public class EditBox extends AbstractWidget {
    private String value = "";
    private int maxLength = 32;
    private Component hint = Component.literal("");

    public EditBox(Font font, int x, int y, int width, int height, Component message) {
        super(x, y, width, height, message);
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
    }

    public void setHint(Component hint) {
        this.hint = hint;
    }

    public String getValue() {
        return value;
    }

    public boolean canConsumeInput() {
        return isFocused();
    }

    @Override
    public boolean charTyped(char codePoint, int modifiers) {
        if (!isFocused() || codePoint < ' ' || codePoint == '§' || codePoint == 127) {
            return false;
        }
        if (value.length() < maxLength) {
            // Characters are appended at the end here, while Minecraft's box inserts them at the
            // cursor and replaces any selection.
            value += codePoint;
        }
        return true;
    }

    @Override
    public Component getMessage() {
        return value.isEmpty() && !isFocused() ? hint : Component.literal(value);
    }
}
