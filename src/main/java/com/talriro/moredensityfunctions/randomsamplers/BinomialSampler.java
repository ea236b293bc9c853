/*
 * Draws a binomial count by running the trials one by one, each comparing a uniform draw from the
 * current seed with the success probability, and gives 0 and trials as bounds.
 */
package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Random sampler following the binomial distribution: the successes in a number of trials.
 */
public record BinomialSampler(int trials, double probability) implements RandomSampler {
    /**
     * trials may be 0, which skips the loop and makes every sample 0; probability is limited to
     * [0, 1].
     */
    public static final AnonymousTypedCodec<BinomialSampler> ANON_CODEC = new AnonymousTypedCodec<>("binomial",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.intRange(0, Integer.MAX_VALUE).fieldOf("trials").forGetter(BinomialSampler::trials),
                Codec.doubleRange(0, 1).fieldOf("probability").forGetter(BinomialSampler::probability)
            ).apply(instance, BinomialSampler::new)));

    @Override
    public double sample(long hashedSeed) {
        int successes = 0;
        // Takes time linear in trials, with one sampleDouble and one mix per trial.
        for (int i = 0; i < trials; i++) {
            if (RandomSampler.sampleDouble(hashedSeed) < probability) {
                successes++;
            }
            // Mixing after each trial gives the next trial its own seed; without it every trial
            // would pass the same seed to sampleDouble.
            hashedSeed = RandomSampler.mix(hashedSeed);
        }
        return successes;
    }

    @Override
    public double minValue() {
        return 0;
    }

    @Override
    public double maxValue() {
        return trials;
    }

    @Override
    public AnonymousTypedCodec<BinomialSampler> anonCodec() {
        return ANON_CODEC;
    }
}
