// Stand-in for NeoForge's ModContainer: one mod's configs and extension points.
package net.neoforged.fml;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final Map<Class<?>, Object> extensions = new HashMap<>();

    public ModContainer(String modId) {
    }

    /**
     * The config is dropped here, while NeoForge tracks it for the mod and loads it from its file.
     */
    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
    }

    public <T> void registerExtensionPoint(Class<T> type, T extension) {
        extensions.put(type, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> type) {
        return Optional.ofNullable(type.cast(extensions.get(type)));
    }
}
