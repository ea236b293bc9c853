/*
 * Density function that divides 1 by its argument's value, with its own bounds because 1/x is not
 * monotonic across zero.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Reciprocal(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Reciprocal> TYPED_CODEC = UnaryMathFunction.typedCodec("reciprocal", Reciprocal::new);

    @Override
    public double eval(double x) {
        return 1.0 / x;
    }

    // 1 / x decreases on each side of 0, and it has no bound on a range that holds 0.
    @Override
    public double minValue() {
        // Off zero, the argument's maximum gives the minimum: [2, 4] gives [0.25, 0.5], and [-4,
        // -2] gives [-0.5, -0.25].
        return holdsZero() ? Double.NEGATIVE_INFINITY : eval(this.arg.maxValue());
    }

    @Override
    public double maxValue() {
        return holdsZero() ? Double.POSITIVE_INFINITY : eval(this.arg.minValue());
    }

    private boolean holdsZero() {
        // Either bound sitting at exactly 0 counts, so [0, 4] gives bounds of -infinity and
        // infinity.
        return this.arg.minValue() <= 0 && this.arg.maxValue() >= 0;
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Reciprocal(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
