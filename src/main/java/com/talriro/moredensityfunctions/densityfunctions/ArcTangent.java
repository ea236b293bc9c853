/*
 * Density function that takes the arc tangent of its argument's value, inheriting compute and
 * bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record ArcTangent(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<ArcTangent> TYPED_CODEC = UnaryMathFunction.typedCodec("atan", ArcTangent::new);

    @Override
    public double eval(double x) {
        // atan rises over all reals, so bounds need no clamp; even infinite argument bounds map to
        // ±π/2.
        return StrictMath.atan(x);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new ArcTangent(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
