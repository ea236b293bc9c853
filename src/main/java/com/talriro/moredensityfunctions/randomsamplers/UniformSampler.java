/*
 * Draws uniformly by interpolating from min toward max with a uniform draw, and bounds the result
 * by the smaller and the larger end.
 */
package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record UniformSampler(double min, double max) implements RandomSampler {
    /**
     * min is not required to be below max; reversed ends are accepted.
     */
    public static final AnonymousTypedCodec<UniformSampler> ANON_CODEC = new AnonymousTypedCodec<>("uniform",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE).fieldOf("min").forGetter(UniformSampler::min),
                Codec.doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE).fieldOf("max").forGetter(UniformSampler::max)
            ).apply(instance, UniformSampler::new)));

    @Override
    public double sample(long hashedSeed) {
        return min + (max - min) * RandomSampler.sampleDouble(hashedSeed);
    }

    @Override
    public double minValue() {
        // Example with min 4 and max 2: a draw of 0.25 gives 4 + (-2)(0.25) = 3.5, and the bounds
        // are 2 and 4.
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
