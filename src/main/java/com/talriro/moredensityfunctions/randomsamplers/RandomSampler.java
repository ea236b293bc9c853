package com.talriro.moredensityfunctions.randomsamplers;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.talriro.moredensityfunctions.registration.AnonymousTypedCodecRegistry;
import com.mojang.serialization.Codec;

/**
 * RandomSamplers produce random values from a hashed seed. Implementations are registered
 * in {@link #REGISTRY} by their anonymous typed codec.
 */
public interface RandomSampler {
    AnonymousTypedCodecRegistry<RandomSampler> REGISTRY = new AnonymousTypedCodecRegistry<>("RandomSampler");
    Codec<RandomSampler> CODEC = REGISTRY.createDispatchCodec(randomSampler -> randomSampler.anonCodec().type());

    static long hashPosition(int x, int y, int z, int salt) {
        // 31 is added to y and masked to the low word before it is OR-ed under x in the high word,
        // so no carry reaches x. For example, x = 1 and y = 2 give 0x1_00000021.
        long xy = (long)x << 32 | (y + 31L & 0xFFFFFFFFL);
        long zSalt = (long)z << 32 | (salt + 1337L & 0xFFFFFFFFL);

        // Every position hash depends on the world seed, so all samples change whenever
        // setWorldSeed is called.
        long seed = WorldSeedHolder.worldSeed;
        seed ^= xy * 5490034563487805519L;
        seed ^= zSalt * 8951897656766556691L;
        seed *= 6019079666967813221L;
        seed ^= seed << 19;
        return seed;
    }

    // An LCG step followed by an xorshift-multiply output mix
    static long mix(long seed) {
        seed = seed * 6364136223846793005L + 1442695040888963407L;
        // The top five bits pick the shift, which falls between 5 and 36.
        seed ^= seed >>> ((seed >>> 59) + 5);
        seed *= -4132994306676758123L;
        return seed ^ seed >>> 43;
    }

    /**
     * Computes a 53 bit uniform floating point number
     * @param seed some LCG-family long, ideally a Xorshift one
     * @return the generated number
     */
    static double sampleDouble(long seed) {
        // This keeps the top 53 bits, so the result is in [0, 1): 0 is possible, but 1.0 never is.
        return (seed >>> 11) * 0x1.0p-53;
    }

    /**
     * Computes an integer uniformly sampled on [0, bound) using Lemire's threshold method
     * @param seed some LCG-family long, ideally an Xorshift one
     * @param bound the upper exclusive bound (so if you want a sixside die, pass 6)
     * @return the generated number
     */
    static int sampleInt(long seed, int bound) {
        if (bound <= 0) {
            throw new IllegalArgumentException("bound must be positive");
        }

        long randomVal = (seed >>> 32) & 0xFFFFFFFFL;
        long product = randomVal * bound;
        long lowBits = product & 0xFFFFFFFFL;

        if (lowBits < bound) {
            // lowBits values below 2^32 % bound are rejected to remove bias. For bound 6 the
            // threshold is 4.
            long threshold = (1L << 32) % bound;
            // Each retry remixes only the local copy of the seed.
            while (lowBits < threshold) {
                seed = RandomSampler.mix(seed);
                randomVal = (seed >>> 32) & 0xFFFFFFFFL;
                product = randomVal * bound;
                lowBits = product & 0xFFFFFFFFL;
            }
        }
        return (int) (product >>> 32);
    }

    /**
     * Computes a Gaussian distributed number using the Box-Muller transform
     * @param seed some LCG/Xorshift long
     * @return the generated number
     */
    static double sampleGaussian(long seed) {
        double u1 = RandomSampler.sampleDouble(seed);
        double u2 = RandomSampler.sampleDouble(RandomSampler.mix(seed));

        // The clamp keeps the log finite. At u1 = 1e-15 the radius is sqrt(69.08), about 8.31,
        // which is the largest magnitude this can return.
        if (u1 < 1e-15) {
            u1 = 1e-15;
        }

        return StrictMath.sqrt(-2.0 * StrictMath.log(u1)) * StrictMath.cos((2.0 * Math.PI) * u2);
    }

    /**
     * @return the anonymous typed codec identifying this sampler's type
     */
    AnonymousTypedCodec<? extends RandomSampler> anonCodec();

    /**
     * Samples a random value from this sampler's distribution.
     *
     * @param hashedSeed the seed to derive the random value from
     * @return the sampled value
     */
    double sample(long hashedSeed);

    /**
     * @return the minimum value that can be returned from {@link #sample(long)}
     */
    double minValue();

    /**
     * @return the maximum value that can be returned from {@link #sample(long)}
     */
    double maxValue();

    class WorldSeedHolder {
        /**
         * This is volatile so that a seed set on one thread is seen by threads calling
         * hashPosition.
         */
        static volatile long worldSeed;
        public static void setWorldSeed(long seed) {
            worldSeed = seed;
        }
    }
}
