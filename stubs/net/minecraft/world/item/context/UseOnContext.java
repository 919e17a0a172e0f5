// Plain stand-in for the game: only what is called.
package net.minecraft.world.item.context;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public class UseOnContext {
    private final Player player;

    public UseOnContext(Player player, InteractionHand hand) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }
}
