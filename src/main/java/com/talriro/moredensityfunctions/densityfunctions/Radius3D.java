/*
 * Takes no parameters and samples MDFMath.euclideanDist3D on the integer block coordinates of each
 * position. The unit codec under the key "radius_3d" serializes it as the bare type.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.talriro.moredensityfunctions.util.MDFMath;
import com.mojang.serialization.MapCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Radius3D() implements DensityFunction {

    private static final MapCodec<Radius3D> MAP_CODEC = MapCodec.unit(new Radius3D());
    public static final TypedCodec<Radius3D> TYPED_CODEC = new TypedCodec<>("radius_3d", KeyDispatchDataCodec.of(MAP_CODEC));

    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        return MDFMath.euclideanDist3D(pos.blockX(), pos.blockY(), pos.blockZ());
    }

    /**
     * The provider fills each slot by calling compute for that slot's position.
     */
    public void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        applier.fillAllDirectly(densities, this);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        // It has no children, so it builds a fresh instance and only lets the visitor replace it.
        return visitor.apply(new Radius3D());
    }

    @Override
    public double minValue() {
        return 0.0;
    }

    @Override
    public double maxValue() {
        // Scales the horizontal coordinate bound that XPos and ZPos also report by the square root
        // of two.
        return Mth.SQRT_OF_TWO * 3.3554431E07;
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
