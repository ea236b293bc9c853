/*
 * Measures a 3D offset as a Minkowski distance of adjustable order and supplies the codec, under
 * type name "minkowski", that reads the order from its "order" field.
 */
package com.talriro.moredensityfunctions.distancemetrics;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

/**
 * The order-th root of the sum of the offset's magnitudes to the power order: order 1 is Manhattan,
 * order 2 Euclidean.
 */
public record Minkowski(double order) implements DistanceMetric {
    /**
     * The order must be at least Double.MIN_NORMAL, so 1.0 / order in distance stays finite and
     * positive.
     */
    public static final AnonymousTypedCodec<Minkowski> ANON_CODEC = new AnonymousTypedCodec<>("minkowski",
            RecordCodecBuilder.mapCodec(instance -> instance.group(
                Codec.doubleRange(Double.MIN_NORMAL, Double.MAX_VALUE).fieldOf("order").forGetter(Minkowski::order)
            ).apply(instance, Minkowski::new)));

    @Override
    public AnonymousTypedCodec<Minkowski> anonCodec() {
        return ANON_CODEC;
    }

    @Override
    public double distance(double dx, double dy, double dz) {
        // Example with order 3 and offset (3, -4, 12): 27 + 64 + 1728 = 1819, whose cube root is
        // about 12.21.
        double sum = StrictMath.pow(Math.abs(dx), order) + StrictMath.pow(Math.abs(dy), order) + StrictMath.pow(Math.abs(dz), order);
        return StrictMath.pow(sum, 1.0 / order);
    }
}
