/*
 * Value noise: compute finds the lattice cell holding the block, weights its eight corner points
 * by smoothstep fractions along each axis, and sums the sampler's values drawn from each corner's
 * salted hash. The codec reads sampler, cell_size and salt, and since there are no child
 * functions, mapAll shows the visitor only this node. The bounds are the sampler's own, because
 * the weights sum to 1.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.randomsamplers.RandomSampler;
import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * A lattice point every cellSize blocks holds a value drawn by the sampler from the point's hash;
 * between them the values are blended smoothly.
 */
public record ValueNoise(RandomSampler sampler, int cellSize, int salt) implements DensityFunction {

    /**
     * cell_size below 1 fails decoding, which keeps floorDiv and floorMod clear of a zero divisor.
     */
    private static final MapCodec<ValueNoise> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            RandomSampler.CODEC.fieldOf("sampler").forGetter(ValueNoise::sampler),
            Codec.intRange(1, Integer.MAX_VALUE).fieldOf("cell_size").forGetter(ValueNoise::cellSize),
            Codec.INT.fieldOf("salt").forGetter(ValueNoise::salt)
        ).apply(instance, ValueNoise::new));
    public static final TypedCodec<ValueNoise> TYPED_CODEC = new TypedCodec<>("value_noise", KeyDispatchDataCodec.of(MAP_CODEC));

    private double smoothFraction(int block) {
        // floorMod keeps t in [0, 1) for negative blocks too: block -3 with cellSize 8 gives 5/8.
        double t = Math.floorMod(block, cellSize) / (double) cellSize;
        // Smoothstep has zero slope at t = 0 and t = 1, so values meet without creases at cell
        // edges; t = 0.625 gives about 0.684.
        return t * t * (3.0 - 2.0 * t);
    }

    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        int cellX = Math.floorDiv(pos.blockX(), cellSize);
        int cellY = Math.floorDiv(pos.blockY(), cellSize);
        int cellZ = Math.floorDiv(pos.blockZ(), cellSize);
        double[] t = {smoothFraction(pos.blockX()), smoothFraction(pos.blockY()), smoothFraction(pos.blockZ())};
        double value = 0;
        // Bit k of corner picks the near (0) or far (1) point on axis k: corner 5 = 0b101 is
        // (cellX+1, cellY, cellZ+1), weighted tX(1-tY)tZ.
        for (int corner = 0; corner < 8; corner++) {
            double weight = 1;
            for (int axis = 0; axis < 3; axis++) {
                weight *= (corner >> axis & 1) == 0 ? 1 - t[axis] : t[axis];
            }
            long hash = RandomSampler.hashPosition(cellX + (corner & 1), cellY + (corner >> 1 & 1), cellZ + (corner >> 2), salt);
            value += weight * sampler.sample(hash);
        }
        return value;
    }

    public void fillArray(double[] densities, DensityFunction.ContextProvider applier) {
        applier.fillAllDirectly(densities, this);
    }

    @Override
    public DensityFunction mapAll(DensityFunction.Visitor visitor) {
        return visitor.apply(this);
    }

    @Override
    public double minValue() {
        return sampler.minValue();
    }

    @Override
    public double maxValue() {
        return sampler.maxValue();
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
