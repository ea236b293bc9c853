/*
 * Density function that rounds its argument's value up to an integer, inheriting compute and
 * bounds from UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Ceil(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Ceil> TYPED_CODEC = UnaryMathFunction.typedCodec("ceil", Ceil::new);

    @Override
    public double eval(double x) {
        // Never decreasing, so the bounds are the ceilings of the argument's bounds: [-1.5, 2.2]
        // gives [-1, 3].
        return Math.ceil(x);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Ceil(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
