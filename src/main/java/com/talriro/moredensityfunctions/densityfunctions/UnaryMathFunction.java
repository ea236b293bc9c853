package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

import java.util.function.Function;

/**
 * A density function that applies one math function, eval, to the density function under
 * "argument". Its bounds are eval at the ends of the argument's range moved into the domain, which
 * holds for a function that never decreases.
 */
public interface UnaryMathFunction extends DensityFunction {

    static <T extends UnaryMathFunction> TypedCodec<T> typedCodec(String name, Function<DensityFunction, T> constructor) {
        MapCodec<T> mapCodec = RecordCodecBuilder.mapCodec(instance ->
            instance.group(
                DensityFunction.HOLDER_HELPER_CODEC.fieldOf("argument").forGetter(UnaryMathFunction::arg)
            ).apply(instance, constructor));
        return new TypedCodec<>(name, KeyDispatchDataCodec.of(mapCodec));
    }

    DensityFunction arg();

    double eval(double x);

    default double domainMin() {
        return Double.NEGATIVE_INFINITY;
    }

    default double domainMax() {
        return Double.POSITIVE_INFINITY;
    }

    default double inDomain(double x) {
        return Math.max(domainMin(), Math.min(domainMax(), x));
    }

    @Override
    default double compute(DensityFunction.FunctionContext pos) {
        return eval(arg().compute(pos));
    }

    @Override
    default void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        applier.fillAllDirectly(densities, this);
    }

    @Override
    default double minValue() {
        return eval(inDomain(arg().minValue()));
    }

    @Override
    default double maxValue() {
        return eval(inDomain(arg().maxValue()));
    }
}
