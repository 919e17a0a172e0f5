// Plain stand-in for the game: only what is called.
package net.minecraft.server.players;

import com.mojang.authlib.GameProfile;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final Set<UUID> ops = new HashSet<>();
    private final List<ServerPlayer> players = new ArrayList<>();

    public boolean isOp(GameProfile profile) {
        return ops.contains(profile.getId());
    }

    /**
     * Keeps only the UUID; the game's op list also stores a permission level.
     */
    public void op(GameProfile profile) {
        ops.add(profile.getId());
    }

    public List<ServerPlayer> getPlayers() {
        return players;
    }
}
