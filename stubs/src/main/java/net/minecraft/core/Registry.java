// Stand-in for the game's registry.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import net.minecraft.resources.ResourceLocation;

import java.util.HashMap;
import java.util.Map;

public class Registry<V> {
    private final Map<ResourceLocation, V> entries = new HashMap<>();

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation id, T value) {
        // A repeated id replaces the entry here; the game's registry rejects duplicates.
        registry.entries.put(id, value);
        return value;
    }

    public Codec<V> byNameCodec() {
        return json -> {
            V value = entries.get(ResourceLocation.parse(json.getAsString()));
            if (value == null) {
                throw new IllegalArgumentException("Unknown type: " + json.getAsString());
            }
            return value;
        };
    }
}
