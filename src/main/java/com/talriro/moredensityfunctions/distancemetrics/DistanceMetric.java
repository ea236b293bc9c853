package com.talriro.moredensityfunctions.distancemetrics;

import com.talriro.moredensityfunctions.registration.AnonymousTypedCodec;
import com.talriro.moredensityfunctions.registration.AnonymousTypedCodecRegistry;
import com.mojang.serialization.Codec;

/**
 * DistanceMetrics measure the length of an offset. Implementations are registered in
 * {@link #REGISTRY} by their anonymous typed codec.
 */
public interface DistanceMetric {
    AnonymousTypedCodecRegistry<DistanceMetric> REGISTRY = new AnonymousTypedCodecRegistry<>("DistanceMetric");
    Codec<DistanceMetric> CODEC = REGISTRY.createDispatchCodec(distanceMetric -> distanceMetric.anonCodec().type());

    /**
     * @return the anonymous typed codec identifying this metric's type
     */
    AnonymousTypedCodec<? extends DistanceMetric> anonCodec();

    double distance(double dx, double dy, double dz);
}
