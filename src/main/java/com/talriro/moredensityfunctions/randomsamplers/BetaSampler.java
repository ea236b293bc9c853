package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Random sampler following the beta distribution: X / (X + Y) for X ~ Gamma(alpha) and Y ~ Gamma(beta).
 */
public record BetaSampler(double alpha, double beta) implements RandomSampler {
    public static final AnonymousTypedCodec<BetaSampler> ANON_CODEC = new AnonymousTypedCodec<>("beta",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.doubleRange(Double.MIN_NORMAL, Double.MAX_VALUE).fieldOf("alpha").forGetter(BetaSampler::alpha),
                Codec.doubleRange(Double.MIN_NORMAL, Double.MAX_VALUE).fieldOf("beta").forGetter(BetaSampler::beta)
            ).apply(instance, BetaSampler::new)));

    @Override
    public double sample(long hashedSeed) {
        double x = GammaSampler.create(alpha, 1).sample(hashedSeed);
        // Y reads its own stream, apart from the one X reads from hashedSeed.
        double y = GammaSampler.create(beta, 1).sample(RandomSampler.mix(~hashedSeed));
        return x / (x + y);
    }

    @Override
    public double minValue() {
        return 0;
    }

    @Override
    public double maxValue() {
        return 1;
    }

    @Override
    public AnonymousTypedCodec<BetaSampler> anonCodec() {
        return ANON_CODEC;
    }
}
