/*
 * Density function that takes the cube root of its argument's value, inheriting compute and bounds
 * from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record CubeRoot(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<CubeRoot> TYPED_CODEC = UnaryMathFunction.typedCodec("cbrt", CubeRoot::new);

    @Override
    public double eval(double x) {
        // cbrt rises over all reals and keeps the sign, so negative bounds need no clamp: [-8, 27]
        // gives [-2, 3].
        return StrictMath.cbrt(x);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new CubeRoot(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
