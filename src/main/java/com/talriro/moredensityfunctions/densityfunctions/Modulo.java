/*
 * Samples two density functions at the same position and combines the pair with MDFMath.modulo.
 * Both inputs are serialized as the "numerator" and "denominator" fields under the type key "mod".
 * mapAll maps both children before handing the rebuilt node to the visitor.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.talriro.moredensityfunctions.util.MDFMath;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

public record Modulo(DensityFunction numerator, DensityFunction denominator) implements DensityFunction {

    private static final MapCodec<Modulo> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            DensityFunction.HOLDER_HELPER_CODEC.fieldOf("numerator").forGetter(Modulo::numerator),
            DensityFunction.HOLDER_HELPER_CODEC.fieldOf("denominator").forGetter(Modulo::denominator)
        ).apply(instance, Modulo::new));
    public static final TypedCodec<Modulo> TYPED_CODEC = new TypedCodec<>("mod", KeyDispatchDataCodec.of(MAP_CODEC));

    private static double eval(double numerator, double denominator) {
        return MDFMath.modulo(numerator, denominator);
    }

    /**
     * Both children are sampled at every call, even when one of them is constant.
     */
    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        return eval(this.numerator.compute(pos), this.denominator.compute(pos));
    }

    /**
     * The provider fills each slot by calling compute for that slot's position.
     */
    public void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        applier.fillAllDirectly(densities, this);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(new Modulo(this.numerator.mapAll(visitor), this.denominator.mapAll(visitor)));
    }

    /**
     * Only the denominator feeds the bounds, which assume the result lies between zero and the
     * denominator without reaching it. nextUp moves just inside a negative denominator bound.
     */
    @Override
    public double minValue() {
        //Should always be equal to zero, but in case of a cursed density function, we compute it normally
        return StrictMath.min(0d, Math.nextUp(this.denominator.minValue()));
    }

    @Override
    public double maxValue() {
        // A denominator range of [4, 10] gives bounds of 0 and the largest double below 10. A
        // range of [-5, 3] gives bounds just above -5 and just below 3.
        return StrictMath.max(0d, Math.nextDown(this.denominator.maxValue()));
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
