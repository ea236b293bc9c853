// Stand-in for the codec library's Codec: decodes from Gson's JSON tree.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.function.Function;

public interface Codec<A> {
    Codec<Double> DOUBLE = JsonElement::getAsDouble;
    Codec<Integer> INT = JsonElement::getAsInt;
    Codec<String> STRING = JsonElement::getAsString;

    /**
     * Returns the value and throws on failure, where the library's decode takes DynamicOps and
     * returns a DataResult.
     */
    A decode(JsonElement json);

    static Codec<Double> doubleRange(double min, double max) {
        return range(DOUBLE, min, max);
    }

    static Codec<Integer> intRange(int min, int max) {
        return range(INT, min, max);
    }

    private static <N extends Comparable<N>> Codec<N> range(Codec<N> codec, N min, N max) {
        return json -> {
            N value = codec.decode(json);
            if (value.compareTo(min) < 0 || value.compareTo(max) > 0) {
                throw new IllegalArgumentException("Value " + value + " outside of range [" + min + ", " + max + "]");
            }
            return value;
        };
    }

    default MapCodec<A> fieldOf(String name) {
        return json -> {
            JsonElement value = json.get(name);
            if (value == null) {
                throw new IllegalArgumentException("No key " + name);
            }
            try {
                return decode(value);
            } catch (RuntimeException e) {
                throw new IllegalArgumentException(name + ": " + e.getMessage(), e);
            }
        };
    }

    /**
     * The type function is ignored here; the library uses it to encode.
     */
    default <V> Codec<V> dispatch(Function<? super V, ? extends A> type, Function<? super A, ? extends MapCodec<? extends V>> codec) {
        return json -> {
            JsonObject object = json.getAsJsonObject();
            return codec.apply(fieldOf("type").decode(object)).decode(object);
        };
    }
}
