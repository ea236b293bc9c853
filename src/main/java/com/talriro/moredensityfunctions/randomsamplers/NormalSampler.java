/*
 * Draws normal values by scaling and shifting RandomSampler.sampleGaussian, and bounds them by the
 * largest magnitude that helper returns.
 */
package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record NormalSampler(double mean, double deviation) implements RandomSampler {
    /**
     * A deviation of 0 is accepted and makes both bounds equal the mean.
     */
    public static final AnonymousTypedCodec<NormalSampler> ANON_CODEC = new AnonymousTypedCodec<>("normal",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE).fieldOf("mean").forGetter(NormalSampler::mean),
                Codec.doubleRange(0, Double.MAX_VALUE).fieldOf("deviation").forGetter(NormalSampler::deviation)
            ).apply(instance, NormalSampler::new)));

    // The largest magnitude that RandomSampler.sampleGaussian returns, at its smallest uniform.
    private static final double GAUSSIAN_LIMIT = StrictMath.sqrt(-2.0 * StrictMath.log(1e-15));

    @Override
    public double sample(long hashedSeed) {
        // The result is a linear map of the Gaussian draw, so the bounds are the same map applied
        // to minus and plus GAUSSIAN_LIMIT.
        return mean + deviation * RandomSampler.sampleGaussian(hashedSeed);
    }

    @Override
    public double minValue() {
        // GAUSSIAN_LIMIT is about 8.311, so mean 1 and deviation 2 give bounds of about -15.62 and
        // 17.62.
        return mean - deviation * GAUSSIAN_LIMIT;
    }

    @Override
    public double maxValue() {
        return mean + deviation * GAUSSIAN_LIMIT;
    }

    @Override
    public AnonymousTypedCodec<NormalSampler> anonCodec() {
        return ANON_CODEC;
    }
}
