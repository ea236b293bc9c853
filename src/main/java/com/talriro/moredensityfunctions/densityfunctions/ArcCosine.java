/*
 * Density function that takes the arc cosine of its argument's value, inheriting compute and
 * bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record ArcCosine(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<ArcCosine> TYPED_CODEC = UnaryMathFunction.typedCodec("acos", ArcCosine::new);

    @Override
    public double eval(double x) {
        return StrictMath.acos(x);
    }

    @Override
    public double inDomain(double x) {
        // acos is NaN outside [-1, 1], so argument bounds are clamped first; since decreasing() is
        // true, an argument range of [-3, 0.5] gives bounds acos(0.5) ≈ 1.047 to acos(-1) = π.
        return Math.max(-1.0, Math.min(1.0, x));
    }

    @Override
    public boolean decreasing() {
        return true;
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new ArcCosine(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
