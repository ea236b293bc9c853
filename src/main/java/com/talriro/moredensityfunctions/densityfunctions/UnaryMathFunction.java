package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

import java.util.function.Function;

/**
 * Applies eval to the density function under "argument". The default bounds hold where eval is
 * monotonic.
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

    // Moves a bound of the argument into eval's domain.
    default double inDomain(double x) {
        return x;
    }

    @Override
    default double compute(DensityFunction.FunctionContext pos) {
        return eval(arg().compute(pos));
    }

    @Override
    default void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        applier.fillAllDirectly(densities, this);
    }

    // Where eval decreases, the high end of the argument gives the low end of the value.
    default boolean decreasing() {
        return false;
    }

    @Override
    default double minValue() {
        return eval(inDomain(decreasing() ? arg().maxValue() : arg().minValue()));
    }

    @Override
    default double maxValue() {
        return eval(inDomain(decreasing() ? arg().minValue() : arg().maxValue()));
    }
}
