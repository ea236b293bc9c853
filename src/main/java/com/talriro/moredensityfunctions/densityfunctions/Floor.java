/*
 * Density function that rounds its argument's value down to an integer, inheriting compute and
 * bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Floor(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Floor> TYPED_CODEC = UnaryMathFunction.typedCodec("floor", Floor::new);

    @Override
    public double eval(double x) {
        // Never decreasing, so the bounds are the floors of the argument's bounds: [-1.5, 2.7]
        // gives [-2, 2].
        return Math.floor(x);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Floor(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
