/*
 * Density function that takes the natural logarithm of its argument's value, inheriting compute
 * and bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record NaturalLog(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<NaturalLog> TYPED_CODEC = UnaryMathFunction.typedCodec("ln", NaturalLog::new);

    @Override
    public double eval(double x) {
        return StrictMath.log(x);
    }

    @Override
    public double inDomain(double x) {
        // Negative lower bounds are raised to 0, so the minimum becomes -infinity instead of NaN:
        // [-1, e²] gives [-infinity, 2].
        return Math.max(x, 0.0);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new NaturalLog(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
