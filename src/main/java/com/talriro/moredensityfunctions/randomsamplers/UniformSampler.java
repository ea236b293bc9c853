package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Random sampler following the uniform distribution between min and max.
 */
public record UniformSampler(double min, double max) implements RandomSampler {
    public static final MapCodec<UniformSampler> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE).fieldOf("min").forGetter(UniformSampler::min),
            Codec.doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE).fieldOf("max").forGetter(UniformSampler::max)
    ).apply(instance, UniformSampler::new));
    public static final AnonymousTypedCodec<UniformSampler> ANON_CODEC = new AnonymousTypedCodec<>("uniform", CODEC);

    @Override
    public double sample(long hashedSeed) {
        return min + (max - min) * RandomSampler.sampleDouble(hashedSeed);
    }

    @Override
    public double minValue() {
        return Math.min(min, max);
    }

    @Override
    public double maxValue() {
        return Math.max(min, max);
    }

    @Override
    public AnonymousTypedCodec<UniformSampler> anonCodec() {
        return ANON_CODEC;
    }
}
