/*
 * Density function that takes the sine of its argument's value, in radians, with fixed bounds.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Sine(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Sine> TYPED_CODEC = UnaryMathFunction.typedCodec("sin", Sine::new);

    @Override
    public double eval(double x) {
        return StrictMath.sin(x);
    }

    @Override
    public double minValue() {
        // sin rises and falls, so the endpoint-based defaults do not hold; [-1, 1] is used
        // whatever the argument's range, even when a narrow range makes it loose.
        return -1.0;
    }

    @Override
    public double maxValue() {
        return 1.0;
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Sine(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
