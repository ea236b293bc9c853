/*
 * Density function that applies the logistic curve 1/(1 + e^-x) to its argument's value,
 * inheriting compute and bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Sigmoid(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Sigmoid> TYPED_CODEC = UnaryMathFunction.typedCodec("sigmoid", Sigmoid::new);

    @Override
    public double eval(double x) {
        // Rises from 0 to 1 with 0.5 at x = 0; for very negative x, e^-x overflows to infinity and
        // the result is 0.
        return 1.0 / (1.0 + StrictMath.exp(-x));
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Sigmoid(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
