// Stand-in for the game's built-in registries: density-function types.
package net.minecraft.core.registries;

import com.mojang.serialization.MapCodec;
import net.minecraft.core.Registry;
import net.minecraft.world.level.levelgen.DensityFunction;

public class BuiltInRegistries {
    public static final Registry<MapCodec<? extends DensityFunction>> DENSITY_FUNCTION_TYPE = new Registry<>();
}
