/*
 * Draws the failures before a first success by flooring ln(1 - u) / ln(1 - probability) for a
 * uniform u, and bounds that count.
 */
package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Random sampler following the geometric distribution: the failures before the first success.
 */
public record GeometricSampler(double probability) implements RandomSampler {
    /**
     * A probability of 0 is refused, since log1p(-0) is 0 and is the divisor in sample.
     */
    public static final AnonymousTypedCodec<GeometricSampler> ANON_CODEC = new AnonymousTypedCodec<>("geometric",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.doubleRange(Double.MIN_VALUE, 1).fieldOf("probability").forGetter(GeometricSampler::probability)
            ).apply(instance, GeometricSampler::new)));

    @Override
    public double sample(long hashedSeed) {
        // log1p keeps precision for small probabilities. Example with probability 0.25 and u =
        // 0.6: ln 0.4 / ln 0.75 ≈ -0.916 / -0.288 ≈ 3.19, floored to 3.
        return Math.floor(StrictMath.log(1.0 - RandomSampler.sampleDouble(hashedSeed)) / StrictMath.log1p(-probability));
    }

    @Override
    public double minValue() {
        return 0;
    }

    @Override
    public double maxValue() {
        return Math.floor(StrictMath.log(0x1.0p-53) / StrictMath.log1p(-probability));
    }

    @Override
    public AnonymousTypedCodec<GeometricSampler> anonCodec() {
        return ANON_CODEC;
    }
}
