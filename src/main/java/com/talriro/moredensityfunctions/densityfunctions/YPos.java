/*
 * Returns the sampled position's block Y coordinate as the density, with no fields, under the key
 * "y". Its fixed bounds let enclosing functions work out their own ranges without sampling.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record YPos() implements DensityFunction {

    private static final MapCodec<YPos> MAP_CODEC = MapCodec.unit(new YPos());
    public static final TypedCodec<YPos> TYPED_CODEC = new TypedCodec<>("y", KeyDispatchDataCodec.of(MAP_CODEC));

    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        return pos.blockY();
    }

    public void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        // The provider fills each slot by calling compute for that slot's position.
        applier.fillAllDirectly(densities, this);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        // With no children to map, only the visitor's replacement of a fresh instance applies.
        return visitor.apply(new YPos());
    }

    @Override
    public double minValue() {
        // The vertical range is much narrower than the horizontal one and runs one further below
        // zero: from -6144 to 6143.
        return -6144.0;
    }

    @Override
    public double maxValue() {
        return 6143.0;
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
