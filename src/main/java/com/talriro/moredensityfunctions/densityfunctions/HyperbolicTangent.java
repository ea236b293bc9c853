/*
 * Density function that takes the hyperbolic tangent of its argument's value, inheriting compute
 * and bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record HyperbolicTangent(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<HyperbolicTangent> TYPED_CODEC = UnaryMathFunction.typedCodec("tanh", HyperbolicTangent::new);

    @Override
    public double eval(double x) {
        // tanh rises over all reals and stays within [-1, 1], so an argument range of [0, 1] gives
        // bounds 0 and about 0.762.
        return StrictMath.tanh(x);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new HyperbolicTangent(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
