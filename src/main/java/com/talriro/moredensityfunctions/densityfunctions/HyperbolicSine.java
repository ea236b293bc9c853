/*
 * Density function that takes the hyperbolic sine of its argument's value, inheriting compute and
 * bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record HyperbolicSine(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<HyperbolicSine> TYPED_CODEC = UnaryMathFunction.typedCodec("sinh", HyperbolicSine::new);

    @Override
    public double eval(double x) {
        // sinh rises over all reals, so [-1, 1] gives bounds of about ±1.175; argument bounds past
        // roughly ±710 overflow to infinity.
        return StrictMath.sinh(x);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new HyperbolicSine(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
