/*
 * Wraps another density function and passes each sampled value through MDFMath.hcos, deriving its
 * own output bounds from the argument's bounds. The codec reads one "argument" field under the
 * type key "cosh". mapAll rebuilds the tree bottom-up, so the visitor sees a node that already
 * holds the mapped argument.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.talriro.moredensityfunctions.util.MDFMath;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.util.Mth;
import net.minecraft.world.level.levelgen.DensityFunction;

public record HyperbolicCosine(DensityFunction arg) implements DensityFunction {

    private static final MapCodec<HyperbolicCosine> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            DensityFunction.HOLDER_HELPER_CODEC.fieldOf("argument").forGetter(HyperbolicCosine::arg)
        ).apply(instance, HyperbolicCosine::new));
    public static final TypedCodec<HyperbolicCosine> TYPED_CODEC = new TypedCodec<>("cosh", KeyDispatchDataCodec.of(MAP_CODEC));

    /**
     * The transform lives in one place, shared by compute and both bound methods, so sampled
     * values and reported bounds stay consistent.
     */
    private static double eval(double density) {
        return MDFMath.hcos(density);
    }

    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        return eval(this.arg.compute(pos));
    }

    /**
     * fillAllDirectly has the provider fill each slot by calling compute for that slot's own
     * position.
     */
    public void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        applier.fillAllDirectly(densities, this);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new HyperbolicCosine(this.arg.mapAll(visitor)));
    }

    /**
     * The bounds treat eval as symmetric about zero and growing with distance from zero. An
     * argument range of [2, 5] gives eval(2), [-5, -2] gives eval(-2), and [-3, 2] gives 1.0.
     */
    @Override
    public double minValue() {
        double globalMinLocation = 0;

        double argMin = this.arg.minValue();
        if (argMin > globalMinLocation) {
            return eval(argMin);
        }
        double argMax = this.arg.maxValue();
        if (argMax > globalMinLocation) {
            // the range contains zero, where cosh has its minimum of 1
            return 1.0;
        }
        return eval(argMax);
    }

    @Override
    public double maxValue() {
        // absMax takes the larger magnitude of the two argument bounds, so an argument range of
        // [-3, 2] yields eval(3).
        return eval(Mth.absMax(this.arg.minValue(), this.arg.maxValue()));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
