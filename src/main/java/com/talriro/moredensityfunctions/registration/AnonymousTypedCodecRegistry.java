/*
 * Files MapCodecs by type name and builds a codec that reads an object's "type" string and decodes
 * the object with the matching MapCodec.
 */
package com.talriro.moredensityfunctions.registration;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * Codecs by type name, read through a codec that dispatches on "type".
 */
public class AnonymousTypedCodecRegistry<T> {
    private final String name;
    private final Map<String, MapCodec<? extends T>> codecs = new HashMap<>();

    public AnonymousTypedCodecRegistry(String name) {
        this.name = name;
    }

    public void register(AnonymousTypedCodec<? extends T> codec) {
        // Registering a type name again replaces the earlier codec.
        codecs.put(codec.type(), codec.codec());
    }

    public Codec<T> createDispatchCodec(Function<T, String> typeGetter) {
        return Codec.STRING.dispatch(typeGetter, type -> {
            // The lookup runs at each decode, so types registered after createDispatchCodec are
            // still found; an unknown name throws with the registry's name.
            MapCodec<? extends T> codec = codecs.get(type);
            if (codec == null) {
                throw new IllegalArgumentException("Unknown " + name + " type: " + type);
            }
            return codec;
        });
    }
}
