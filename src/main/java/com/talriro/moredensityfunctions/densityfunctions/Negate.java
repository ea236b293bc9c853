/*
 * Density function that flips the sign of its argument's value, inheriting compute and bounds from
 * UnaryMathFunction.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Negate(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Negate> TYPED_CODEC = UnaryMathFunction.typedCodec("negate", Negate::new);

    @Override
    public double eval(double x) {
        return -x;
    }

    @Override
    public boolean decreasing() {
        // -x falls as x rises, so the minimum is minus the argument's maximum: [-2, 5] gives [-5,
        // 2].
        return true;
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Negate(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
