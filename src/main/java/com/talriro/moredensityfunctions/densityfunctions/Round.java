package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Round(DensityFunction arg) implements UnaryMathFunction {
    public static final TypedCodec<Round> TYPED_CODEC = UnaryMathFunction.typedCodec("round", Round::new);

    @Override
    public double eval(double x) {
        // Halves round up. x - floor is exact, and 0 for any x too large to have a fraction.
        double floor = Math.floor(x);
        return x - floor >= 0.5 ? floor + 1.0 : floor;
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Round(this.arg.mapAll(visitor)));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
