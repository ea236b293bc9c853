/*
 * Draws exponential values by inverting the distribution function on a uniform draw, and bounds
 * them from 0 up to what its smallest assumed 1 - u gives.
 */
package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Random sampler following the exponential distribution, with mean 1 / rate.
 */
public record ExponentialSampler(double rate) implements RandomSampler {
    public static final AnonymousTypedCodec<ExponentialSampler> ANON_CODEC = new AnonymousTypedCodec<>("exponential",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.doubleRange(Double.MIN_NORMAL, Double.MAX_VALUE).fieldOf("rate").forGetter(ExponentialSampler::rate)
            ).apply(instance, ExponentialSampler::new)));

    @Override
    public double sample(long hashedSeed) {
        // With rate 2 and a uniform of 0.5: -ln(0.5) / 2 is about 0.347.
        return -StrictMath.log(1.0 - RandomSampler.sampleDouble(hashedSeed)) / rate;
    }

    @Override
    public double minValue() {
        return 0;
    }

    @Override
    public double maxValue() {
        // Takes 1 - u at its smallest as 2^-53, so the bound is 53 · ln 2 / rate, about 36.74 /
        // rate.
        return -StrictMath.log(0x1.0p-53) / rate;
    }

    @Override
    public AnonymousTypedCodec<ExponentialSampler> anonCodec() {
        return ANON_CODEC;
    }
}
