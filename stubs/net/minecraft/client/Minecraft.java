// Plain stand-in for the game: only what is called.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.components.DebugScreenOverlay;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** The client is the first player to join, seeing that player's level; screens open at a fixed size. */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    private final DebugScreenOverlay debugOverlay = new DebugScreenOverlay();
    public final Font font = new Font();
    public Player player;
    public Level level;
    public Screen screen;

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    public DebugScreenOverlay getDebugOverlay() {
        return debugOverlay;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(this, 400, 240);
        }
        System.out.println("[screen] " + (screen == null ? "closed" : screen.getClass().getSimpleName() + " \"" + screen.getTitle().getString() + "\""));
    }
}
