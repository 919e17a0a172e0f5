// Plain stand-in for the game: only what is called.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class CompoundTag implements Tag {
    private final Map<String, Object> tags = new LinkedHashMap<>();

    private <V> V get(String key, V fallback) {
        Object value = tags.get(key);
        // A value of another class gives the fallback, so getInt on a stored true gives 0 here,
        // while Minecraft reads it as the byte 1.
        return fallback.getClass().isInstance(value) ? (V) value : fallback;
    }

    public boolean contains(String key) {
        return tags.containsKey(key);
    }

    public void remove(String key) {
        tags.remove(key);
    }

    public void putInt(String key, int value) {
        tags.put(key, value);
    }

    public int getInt(String key) {
        return get(key, 0);
    }

    public void putBoolean(String key, boolean value) {
        tags.put(key, value);
    }

    public boolean getBoolean(String key) {
        return get(key, false);
    }

    public void putString(String key, String value) {
        tags.put(key, value);
    }

    public String getString(String key) {
        return get(key, "");
    }

    public void putUUID(String key, UUID value) {
        tags.put(key, value);
    }

    public UUID getUUID(String key) {
        return (UUID) tags.get(key);
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        copy.tags.putAll(tags);
        return copy;
    }

    @Override
    public String toString() {
        return tags.toString();
    }
}
