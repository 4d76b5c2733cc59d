// Stand-in for the game's Registry: ids to objects.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class Registry<T> extends HashMap<ResourceLocation, T> {
    public Registry(Map<String, T> entries) {
        entries.forEach((path, value) -> put(ResourceLocation.parse(path), value));
    }

    /**
     * An unregistered value gives null here, while the game's block registry is defaulted and
     * gives the air id instead.
     */
    public ResourceLocation getKey(T value) {
        return entrySet().stream().filter(e -> e.getValue() == value).map(Map.Entry::getKey).findFirst().orElse(null);
    }
}
