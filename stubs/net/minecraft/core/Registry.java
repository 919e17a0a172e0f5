// Plain stand-in for the game: only what is called.
package net.minecraft.core;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.resources.ResourceLocation;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation name, T value) {
        // A repeated name overwrites here, while Minecraft rejects duplicate keys and frozen
        // registries.
        registry.byId.put(name, value);
        return value;
    }

    public T get(ResourceLocation name) {
        return byId.get(name);
    }

    public ResourceLocation getKey(T value) {
        for (Map.Entry<ResourceLocation, T> entry : byId.entrySet()) {
            if (entry.getValue() == value) {
                return entry.getKey();
            }
        }
        return null;
    }
}
