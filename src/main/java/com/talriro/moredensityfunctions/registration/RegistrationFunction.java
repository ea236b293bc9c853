/*
 * Callback that registers a named density-function codec under a registry key.
 */
package com.talriro.moredensityfunctions.registration;

import net.minecraft.world.level.levelgen.DensityFunction;

@FunctionalInterface
public interface RegistrationFunction {
    void register(RegistryKey key, TypedCodec<? extends DensityFunction> codec);
}
