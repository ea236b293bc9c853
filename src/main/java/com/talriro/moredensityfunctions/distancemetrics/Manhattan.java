/*
 * Manhattan distance metric, a stateless record registered under "manhattan", which measures (3,
 * -5, 2) as 10.
 */
package com.talriro.moredensityfunctions.distancemetrics;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.MapCodec;

/**
 * The sum of the offset's magnitudes along each axis.
 */
public record Manhattan() implements DistanceMetric {
    /**
     * MapCodec.unit writes no fields and decodes to this one shared instance.
     */
    public static final AnonymousTypedCodec<Manhattan> ANON_CODEC = new AnonymousTypedCodec<>("manhattan", MapCodec.unit(new Manhattan()));

    @Override
    public AnonymousTypedCodec<Manhattan> anonCodec() {
        return ANON_CODEC;
    }

    @Override
    public double distance(double dx, double dy, double dz) {
        return Math.abs(dx) + Math.abs(dy) + Math.abs(dz);
    }
}
