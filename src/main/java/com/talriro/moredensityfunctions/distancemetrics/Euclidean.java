/*
 * Distance metric registered under "euclidean", whose distance is what MDFMath.euclideanDist3D
 * returns for the offset.
 */
package com.talriro.moredensityfunctions.distancemetrics;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.talriro.moredensityfunctions.util.MDFMath;
import com.mojang.serialization.MapCodec;

public record Euclidean() implements DistanceMetric {
    /**
     * MapCodec.unit writes no fields and decodes to this one shared instance, as the record has no
     * state.
     */
    public static final AnonymousTypedCodec<Euclidean> ANON_CODEC = new AnonymousTypedCodec<>("euclidean", MapCodec.unit(new Euclidean()));

    @Override
    public AnonymousTypedCodec<Euclidean> anonCodec() {
        return ANON_CODEC;
    }

    @Override
    public double distance(double dx, double dy, double dz) {
        return MDFMath.euclideanDist3D(dx, dy, dz);
    }
}
