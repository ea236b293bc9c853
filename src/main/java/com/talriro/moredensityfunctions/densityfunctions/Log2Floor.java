/*
 * Density function that returns the whole binary exponent of its argument's value, which is
 * floor(log2(x)) for positive finite x, read from the double's bits rather than computed with a
 * logarithm.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Log2Floor(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Log2Floor> TYPED_CODEC = UnaryMathFunction.typedCodec("log2_floor", Log2Floor::new);

    @Override
    public double eval(double x) {
        // The binary exponent is floor(log2(x)); log gives the value for 0, negatives, infinity and NaN.
        if (!(x > 0) || x == Double.POSITIVE_INFINITY) {
            return StrictMath.log(x);
        }
        // Subnormals all report the same minimum exponent, so they are scaled by 2^52 into the
        // normal range and 52 is taken off: 2^-1060 becomes 2^-1008, giving -1060.
        return x < Double.MIN_NORMAL ? Math.getExponent(x * 0x1.0p52) - 52 : Math.getExponent(x);
    }

    @Override
    public double inDomain(double x) {
        return Math.max(x, 0.0);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Log2Floor(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
