/*
 * Cellular density function in which each block takes the sampler's value for the cell whose
 * feature point is nearest under the chosen metric, giving patches of constant value. The search
 * is WorleyNoise.nearestCell. This class keeps that cell's hash where WorleyNoise keeps the
 * distance, so with equal metric, cell_size and salt the two share cell borders.
 */
package com.talriro.moredensityfunctions.densityfunctions;

import com.talriro.moredensityfunctions.distancemetrics.DistanceMetric;
import com.talriro.moredensityfunctions.randomsamplers.RandomSampler;
import com.talriro.moredensityfunctions.registration.TypedCodec;
import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.KeyDispatchDataCodec;
import net.minecraft.world.level.levelgen.DensityFunction;

/**
 * The cells of {@link WorleyNoise}, each filled with one value that the sampler draws from the hash
 * of the cell whose feature point is nearest.
 */
public record VoronoiCells(RandomSampler sampler, DistanceMetric metric, int cellSize, int salt) implements DensityFunction {

    /**
     * cell_size below 1 fails decoding, which keeps the floorDiv in nearestCell off a zero
     * divisor.
     */
    private static final MapCodec<VoronoiCells> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            RandomSampler.CODEC.fieldOf("sampler").forGetter(VoronoiCells::sampler),
            DistanceMetric.CODEC.fieldOf("metric").forGetter(VoronoiCells::metric),
            Codec.intRange(1, Integer.MAX_VALUE).fieldOf("cell_size").forGetter(VoronoiCells::cellSize),
            Codec.INT.fieldOf("salt").forGetter(VoronoiCells::salt)
        ).apply(instance, VoronoiCells::new));
    public static final TypedCodec<VoronoiCells> TYPED_CODEC = new TypedCodec<>("voronoi_cells", KeyDispatchDataCodec.of(MAP_CODEC));

    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        // A block equally near two feature points takes the value of the first cell scanned, since
        // nearestCell replaces its pick only on a strictly smaller distance.
        return sampler.sample(WorleyNoise.nearestCell(metric, cellSize, salt, pos).hash());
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
        // The one sample is returned unchanged, so the sampler's bounds carry over.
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
