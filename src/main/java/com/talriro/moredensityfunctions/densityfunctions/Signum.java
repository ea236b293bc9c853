/*
 * Density function that reduces its argument's value to its sign, inheriting compute and bounds
 * from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Signum(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Signum> TYPED_CODEC = UnaryMathFunction.typedCodec("signum", Signum::new);

    @Override
    public double eval(double x) {
        // Gives -1, 0 or 1, and NaN stays NaN; never decreasing, so [-3, 0] gives bounds [-1, 0].
        return Math.signum(x);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Signum(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
