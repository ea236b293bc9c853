package com.talriro.moredensityfunctions.registration;

import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * Puts a typed codec into the game registry that the key names.
 */
@FunctionalInterface
public interface RegistrationFunction {
    void register(RegistryKey key, TypedCodec<? extends DensityFunction> codec);
}
