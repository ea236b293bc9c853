/*
 * Density function that takes the square root of its argument's value, inheriting compute and
 * bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record SquareRoot(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<SquareRoot> TYPED_CODEC = UnaryMathFunction.typedCodec("sqrt", SquareRoot::new);

    @Override
    public double eval(double x) {
        return StrictMath.sqrt(x);
    }

    @Override
    public double inDomain(double x) {
        // Negative lower bounds are raised to 0, so the minimum is 0 rather than NaN: [-4, 9]
        // gives [0, 3].
        return Math.max(x, 0.0);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new SquareRoot(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
