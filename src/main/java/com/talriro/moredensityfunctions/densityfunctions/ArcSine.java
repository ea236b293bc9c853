/*
 * Density function that takes the arc sine of its argument's value, inheriting compute and bounds
 * from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record ArcSine(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<ArcSine> TYPED_CODEC = UnaryMathFunction.typedCodec("asin", ArcSine::new);

    @Override
    public double eval(double x) {
        return StrictMath.asin(x);
    }

    @Override
    public double inDomain(double x) {
        // asin is NaN outside [-1, 1], so argument bounds are clamped before eval: [-0.5, 2] gives
        // bounds of about -0.524 and π/2.
        return Math.max(-1.0, Math.min(1.0, x));
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new ArcSine(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
