/*
 * Draws a Poisson count by adding exponential gaps, each read from a further mixed seed, until the
 * running time passes mean, and declares its codec and bounds.
 */
package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

public record PoissonSampler(double mean) implements RandomSampler {
    public static final AnonymousTypedCodec<PoissonSampler> ANON_CODEC = new AnonymousTypedCodec<>("poisson",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.doubleRange(Double.MIN_NORMAL, Double.MAX_VALUE).fieldOf("mean").forGetter(PoissonSampler::mean)
            ).apply(instance, PoissonSampler::new)));

    @Override
    public double sample(long hashedSeed) {
        // Counts the arrivals of a unit-rate process up to time mean; the gaps are exponential draws.
        double time = -StrictMath.log(1.0 - RandomSampler.sampleDouble(hashedSeed));
        long count = 0;
        // Counts arrivals at or before mean. Example with mean 4 and gaps 1.5, 2.0, 1.0: times 1.5
        // and 3.5 are counted, 4.5 ends the loop, giving 2.
        while (time <= mean) {
            // The first gap reads hashedSeed unmixed; each later gap reads the seed one mix step
            // further on.
            hashedSeed = RandomSampler.mix(hashedSeed);
            time -= StrictMath.log(1.0 - RandomSampler.sampleDouble(hashedSeed));
            count++;
        }
        return count;
    }

    @Override
    public double minValue() {
        return 0;
    }

    @Override
    public double maxValue() {
        // The count has no cap in the code, so the bound is the largest double.
        return Double.MAX_VALUE;
    }

    @Override
    public AnonymousTypedCodec<PoissonSampler> anonCodec() {
        return ANON_CODEC;
    }
}
