/*
 * Density function that takes the base-2 logarithm of its argument's value, computed as a ratio of
 * natural logarithms.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Log2(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Log2> TYPED_CODEC = UnaryMathFunction.typedCodec("log2", Log2::new);

    @Override
    public double eval(double x) {
        return StrictMath.log(x) / StrictMath.log(2.0);
    }

    @Override
    public double inDomain(double x) {
        // Negative lower bounds are raised to 0, so the minimum is -infinity rather than NaN: [-3,
        // 8] gives [-infinity, about 3].
        return Math.max(x, 0.0);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Log2(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
