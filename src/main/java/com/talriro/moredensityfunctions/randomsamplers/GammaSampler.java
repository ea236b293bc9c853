package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * Random sampler following the Gamma distribution.
 */
public sealed interface GammaSampler extends RandomSampler {
    /**
     * Shape must be at least Double.MIN_NORMAL, so 1.0 / shape stays finite (at most 2^1022).
     * Scale only has to be finite.
     */
    MapCodec<GammaSampler> CODEC = RecordCodecBuilder.mapCodec(instance -> instance.group(
            Codec.doubleRange(Double.MIN_NORMAL, Double.MAX_VALUE).fieldOf("shape").forGetter(GammaSampler::shape),
            Codec.doubleRange(-Double.MAX_VALUE, Double.MAX_VALUE).fieldOf("scale").forGetter(GammaSampler::scale)
    ).apply(instance, GammaSampler::create));

    /**
     * "gamma" is the type name this sampler is dispatched under once it is registered.
     */
    AnonymousTypedCodec<GammaSampler> ANON_CODEC = new AnonymousTypedCodec<>("gamma", CODEC);

    /**
     * Creates a new GammaSampler with a shape and scale parameter. The algorithm used for generating random samples
     * is determined by the <code>shape</code> parameter.
     * <p>
     * If <code>shape</code> is less than 1, the Ahrens-Dieter method is used; otherwise the Marsaglia-Tsang method
     * is used. In both cases the resulting random value is multiplied by <code>scale</code>.
     * </p>
     * @param shape the shape parameter of the distribution
     * @param scale the factor applied to each sample
     * @return a sampler for the given parameters
     */
    static GammaSampler create(double shape, double scale) {
        // Shapes in (0, 1) use Ahrens-Dieter and shapes of 1 or more use Marsaglia-Tsang. For shape 1,
        // shapeMinusOneThird is 2/3 and inverseSqrtNineShapeMinusOneThird is 1 / sqrt(6), about 0.408.
        if (shape < 1) {
            double inverseShape = 1.0 / shape;
            return new AhrensDieter(shape,scale,inverseShape);
        } else {
            double shapeMinusOneThird = shape - (1.0 / 3.0);
            double inverseSqrtNineShapeMinusOneThird = 1.0 / StrictMath.sqrt(9.0 * shapeMinusOneThird);
            return new MarsagliaTsang(shape, scale, shapeMinusOneThird, inverseSqrtNineShapeMinusOneThird);
        }
    }

    double shape();

    double scale();

    @Override
    default double minValue() {
        return scale() < 0 ? -Double.MAX_VALUE : 0;
    }

    @Override
    default double maxValue() {
        return scale() < 0 ? 0 : Double.MAX_VALUE;
    }

    @Override
    default AnonymousTypedCodec<? extends RandomSampler> anonCodec() {
        return ANON_CODEC;
    }

    //acceptance-rejection loop for Gamma(shape + 1), valid since shape + 1 is above 1; the accepted
    //value times a uniform to the power 1 / shape is then Gamma(shape)
    record AhrensDieter(double shape, double scale, double inverseShape) implements GammaSampler {
        @Override
        public double sample(long hashedSeed) {
            double u, v, w, x, y, z;
            // The seed is remixed after each draw, so every retry sees fresh values while the same
            // hashedSeed always yields the same sample.
            while (true) {
                // Generate uniform random values
                u = RandomSampler.sampleDouble(hashedSeed);
                hashedSeed = RandomSampler.mix(hashedSeed);
                v = RandomSampler.sampleDouble(hashedSeed);
                hashedSeed = RandomSampler.mix(hashedSeed);

                // Apply acceptance-rejection transformation
                w = u * (1.0 - u);
                // A u of 0 makes w zero and y negative infinity, so x is negative and that round
                // is rejected.
                y = StrictMath.sqrt((3.0 * shape + 2.25) / w) * (u - 0.5);
                x = shape + y;
                if (x >= 0) {
                    // w is at most 0.25 (at u = 0.5), so 64 * w^3 is at most 1 and z lies in [0,
                    // 1).
                    z = 64.0 * w * w * w * v * v;
                    if (z <= 1.0 - 2.0 * y * y / x || StrictMath.log(z) <= 2.0 * (shape * StrictMath.log(x / shape) - y)) {
                        return x * StrictMath.pow(RandomSampler.sampleDouble(hashedSeed), inverseShape) * scale;
                    }
                }
            }
        }

    }

    //implementation of the method detailed by Marsaglia and Tsang
    record MarsagliaTsang(double shape, double scale, double shapeMinusOneThird, double inverseSqrtNineShapeMinusOneThird) implements GammaSampler {
        @Override
        public double sample(long hashedSeed) {
            double x, u;
            while (true) {
                // Generate Gaussian random value
                x = RandomSampler.sampleGaussian(hashedSeed);
                // The Gaussian reads both hashedSeed and mix(hashedSeed), so the seed moves on twice.
                hashedSeed = RandomSampler.mix(RandomSampler.mix(hashedSeed));
                // Generate Gamma sample using the transformed value
                double v = 1.0 + inverseSqrtNineShapeMinusOneThird * x;

                // v must be positive before cubing, because the log test below takes log(v).
                if (v <= 0) {
                    continue;
                }

                v = v * v * v; // Cube the temporary sequence value

                u = RandomSampler.sampleDouble(hashedSeed);
                hashedSeed = RandomSampler.mix(hashedSeed);
                // This is a cheap squeeze test, so most draws return here without computing a
                // logarithm.
                if (u < 1.0 - 0.0331 * x * x * x * x) {
                    return shapeMinusOneThird * v * scale;
                }
                if (StrictMath.log(u) < 0.5 * x * x + shapeMinusOneThird * (1.0 - v + StrictMath.log(v))) {
                    return shapeMinusOneThird * v * scale;
                }
            }
        }
    }
}
