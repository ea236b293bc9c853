// Stand-in for the codec library's RecordCodecBuilder: groups field codecs and builds the record from them.
package com.mojang.serialization.codecs;

import com.mojang.datafixers.util.Function3;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.MapCodec;

import java.util.function.BiFunction;
import java.util.function.Function;

public record RecordCodecBuilder<O, F>(MapCodec<F> field) {
    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, MapCodec<O>> builder) {
        return builder.apply(new Instance<>());
    }

    public static final class Instance<O> {
        public <A> P1<O, A> group(RecordCodecBuilder<O, A> a) {
            return new P1<>(a.field);
        }

        public <A, B> P2<O, A, B> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b) {
            return new P2<>(a.field, b.field);
        }

        public <A, B, C> P3<O, A, B, C> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c) {
            return new P3<>(a.field, b.field, c.field);
        }

        public <A, B, C, D> P4<O, A, B, C, D> group(RecordCodecBuilder<O, A> a, RecordCodecBuilder<O, B> b, RecordCodecBuilder<O, C> c, RecordCodecBuilder<O, D> d) {
            return new P4<>(a.field, b.field, c.field, d.field);
        }
    }

    public record P1<O, A>(MapCodec<A> a) {
        public MapCodec<O> apply(Instance<O> instance, Function<A, O> f) {
            return json -> f.apply(a.decode(json));
        }
    }

    public record P2<O, A, B>(MapCodec<A> a, MapCodec<B> b) {
        public MapCodec<O> apply(Instance<O> instance, BiFunction<A, B, O> f) {
            return json -> f.apply(a.decode(json), b.decode(json));
        }
    }

    public record P3<O, A, B, C>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c) {
        public MapCodec<O> apply(Instance<O> instance, Function3<A, B, C, O> f) {
            return json -> f.apply(a.decode(json), b.decode(json), c.decode(json));
        }
    }

    public record P4<O, A, B, C, D>(MapCodec<A> a, MapCodec<B> b, MapCodec<C> c, MapCodec<D> d) {
        public MapCodec<O> apply(Instance<O> instance, Function4<A, B, C, D, O> f) {
            return json -> f.apply(a.decode(json), b.decode(json), c.decode(json), d.decode(json));
        }
    }
}
