// Plain stand-in for the game: only what is called.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;

public class MinecraftServer {
    private final PlayerList playerList = new PlayerList();
    private final Map<ResourceKey<Level>, ServerLevel> levels = new LinkedHashMap<>();

    public MinecraftServer() {
        levels.put(Level.OVERWORLD, new ServerLevel(this, Level.OVERWORLD));
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    public ServerLevel overworld() {
        return levels.get(Level.OVERWORLD);
    }

    /** The overworld, or the dimension that a data pack on the classpath defines; null for any other key. */
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        ResourceLocation id = dimension.location();
        // Levels appear on first lookup when a dimension file is on the classpath, while Minecraft
        // creates its levels at startup.
        if (!levels.containsKey(dimension) && getClass().getClassLoader().getResource("data/" + id.getNamespace() + "/dimension/" + id.getPath() + ".json") != null) {
            levels.put(dimension, new ServerLevel(this, dimension));
        }
        return levels.get(dimension);
    }

    public Collection<ServerLevel> getAllLevels() {
        return levels.values();
    }

    public int getProfilePermissions(GameProfile profile) {
        // Operators always get 4 here, while Minecraft uses each operator's configured level.
        return playerList.isOp(profile) ? 4 : 0;
    }
}
