/*
 * Returns the sampled position's block Z coordinate as the density, with no fields, under the key
 * "z". Its fixed bounds let enclosing functions work out their own ranges without sampling.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record ZPos() implements DensityFunction {

    private static final MapCodec<ZPos> MAP_CODEC = MapCodec.unit(new ZPos());
    public static final TypedCodec<ZPos> TYPED_CODEC = new TypedCodec<>("z", KeyDispatchDataCodec.of(MAP_CODEC));

    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        return pos.blockZ();
    }

    public void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        // The provider fills each slot by calling compute for that slot's position.
        applier.fillAllDirectly(densities, this);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        // With no children to map, only the visitor's replacement of a fresh instance applies.
        return visitor.apply(new ZPos());
    }

    @Override
    public double minValue() {
        // Uses the same bounds as XPos, from -33554432 to 33554431, one further below zero than
        // above it.
        return -3.3554432E07;
    }

    @Override
    public double maxValue() {
        return 3.3554431E07;
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
