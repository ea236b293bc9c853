/*
 * Chebyshev distance metric, a stateless record registered under "chebyshev", which measures (3,
 * -5, 2) as 5.
 */
package com.talriro.moredensityfunctions.distancemetrics;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.mojang.serialization.MapCodec;

/**
 * The largest of the offset's magnitudes along each axis.
 */
public record Chebyshev() implements DistanceMetric {
    /**
     * MapCodec.unit writes no fields and decodes to this one shared instance, as the record has no
     * state.
     */
    public static final AnonymousTypedCodec<Chebyshev> ANON_CODEC = new AnonymousTypedCodec<>("chebyshev", MapCodec.unit(new Chebyshev()));

    @Override
    public AnonymousTypedCodec<Chebyshev> anonCodec() {
        return ANON_CODEC;
    }

    @Override
    public double distance(double dx, double dy, double dz) {
        return Math.max(Math.abs(dx), Math.max(Math.abs(dy), Math.abs(dz)));
    }
}
