// Plain stand-in for the game: only what is called.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    private static final Map<String, EntityType<?>> BY_ID = new LinkedHashMap<>();
    public static final EntityType<Mob> ZOMBIE = new EntityType<>("zombie", "Zombie", Mob::new);
    public static final EntityType<Villager> VILLAGER = new EntityType<>("villager", "Villager", Villager::new);
    public static final EntityType<LivingEntity> ARMOR_STAND = new EntityType<>("armor_stand", "Armor Stand", LivingEntity::new);
    public static final EntityType<Player> PLAYER = new EntityType<>("player", "Player", null);

    private final String id;
    private final String description;
    private final EntityFactory<T> factory;

    private EntityType(String id, String description, EntityFactory<T> factory) {
        this.id = id;
        this.description = description;
        this.factory = factory;
        BY_ID.put(id, this);
    }

    /**
     * Knows only the four types declared here, under the minecraft namespace; any other key gives
     * empty.
     */
    public static Optional<EntityType<?>> byString(String key) {
        ResourceLocation id = ResourceLocation.parse(key);
        return Optional.ofNullable(id.getNamespace().equals("minecraft") ? BY_ID.get(id.getPath()) : null);
    }

    public T create(Level level) {
        return factory == null ? null : factory.create(this, level);
    }

    public String toShortString() {
        return id;
    }

    /**
     * A literal English name, where the game returns a translatable component.
     */
    public Component getDescription() {
        return Component.literal(description);
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }
}
