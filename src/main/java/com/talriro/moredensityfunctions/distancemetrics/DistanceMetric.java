/*
 * Pluggable offset-length functions for the cellular noises; CODEC dispatches through REGISTRY on
 * the type name that each metric's anonCodec carries.
 */
package com.talriro.moredensityfunctions.distancemetrics;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.talriro.moredensityfunctions.registration.AnonymousTypedCodecRegistry;
import com.mojang.serialization.Codec;

/**
 * DistanceMetrics measure the length of an offset; they are registered in {@link #REGISTRY}.
 */
public interface DistanceMetric {
    AnonymousTypedCodecRegistry<DistanceMetric> REGISTRY = new AnonymousTypedCodecRegistry<>("DistanceMetric");
    /**
     * Encoding takes the type key from the metric's own anonCodec, so a metric serializes under
     * that codec's name.
     */
    Codec<DistanceMetric> CODEC = REGISTRY.createDispatchCodec(distanceMetric -> distanceMetric.anonCodec().type());

    AnonymousTypedCodec<? extends DistanceMetric> anonCodec();

    double distance(double dx, double dy, double dz);
}
