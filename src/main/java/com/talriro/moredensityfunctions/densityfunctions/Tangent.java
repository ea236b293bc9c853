/*
 * Density function that takes the tangent of its argument's value, taking its bounds from the
 * argument's endpoints only where no asymptote lies between them.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Tangent(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Tangent> TYPED_CODEC = UnaryMathFunction.typedCodec("tan", Tangent::new);

    @Override
    public double eval(double x) {
        return StrictMath.tan(x);
    }

    @Override
    public double minValue() {
        // Otherwise the bounds are unbounded: [0, 1] gives [0, about 1.557], while [1, 2] crosses
        // π/2, where tan(1) ≈ 1.557 exceeds tan(2) ≈ -2.185, so the bounds become infinite.
        return monotone() ? eval(this.arg.minValue()) : Double.NEGATIVE_INFINITY;
    }

    @Override
    public double maxValue() {
        return monotone() ? eval(this.arg.maxValue()) : Double.POSITIVE_INFINITY;
    }

    // tan increases between asymptotes; a range shorter than pi that crosses one starts higher than it ends.
    private boolean monotone() {
        // A width of π or more always spans an asymptote, and the first test catches that before
        // the ends are compared.
        return this.arg.maxValue() - this.arg.minValue() < Math.PI && eval(this.arg.minValue()) <= eval(this.arg.maxValue());
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Tangent(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
