// Stand-in for the codec library's RecordCodecBuilder.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * Holds only a field's decoder; the getter passed to forGetter is dropped, so unlike the library's
 * builder these codecs cannot encode.
 */
public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A> BiFunction<Instance<O>, Function<A, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a) {
            return (instance, f) -> json -> f.apply(a.field.decode(json));
        }

        public <A, B> BiFunction<Instance<O>, BiFunction<A, B, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return (instance, f) -> json -> f.apply(a.field.decode(json), b.field.decode(json));
        }

        public <A, B, C> BiFunction<Instance<O>, Function3<A, B, C, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return (instance, f) -> json -> f.apply(a.field.decode(json), b.field.decode(json), c.field.decode(json));
        }

        public <A, B, C, D> BiFunction<Instance<O>, Function4<A, B, C, D, O>, MapCodec<O>> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return (instance, f) -> json -> f.apply(a.field.decode(json), b.field.decode(json), c.field.decode(json), d.field.decode(json));
        }
    }
}
