/*
 * Cellular distance noise. nearestCell maps the block to its cell, then for each of the 3×3×3
 * neighbouring cells it hashes the coordinates with the salt, places a feature point from that
 * hash, and keeps the cell at the smallest metric distance. compute returns that distance, and
 * VoronoiCells samples the winning hash from the same search, so changing its order or seeding
 * moves both.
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
 * Each cell of cellSize blocks holds one feature point; the density is the distance in blocks to
 * the nearest of them.
 */
public record WorleyNoise(DistanceMetric metric, int cellSize, int salt) implements DensityFunction {

    private static final MapCodec<WorleyNoise> MAP_CODEC = RecordCodecBuilder.mapCodec(instance ->
        instance.group(
            DistanceMetric.CODEC.fieldOf("metric").forGetter(WorleyNoise::metric),
            Codec.intRange(1, Integer.MAX_VALUE).fieldOf("cell_size").forGetter(WorleyNoise::cellSize),
            Codec.INT.fieldOf("salt").forGetter(WorleyNoise::salt)
        ).apply(instance, WorleyNoise::new));
    public static final TypedCodec<WorleyNoise> TYPED_CODEC = new TypedCodec<>("worley", KeyDispatchDataCodec.of(MAP_CODEC));

    /**
     * Pairs the winning cell's hash, which VoronoiCells samples, with its distance in blocks,
     * which compute returns.
     */
    record Cell(long hash, double distance) {
    }

    /**
     * Finds the cell whose feature point is nearest to pos, over the 27 cells around it.
     */
    static Cell nearestCell(DistanceMetric metric, int cellSize, int salt, DensityFunction.FunctionContext pos) {
        // Only integer block coordinates are used: with cellSize 16, block -1 falls in cell -1 and
        // block 15 in cell 0.
        int cellX = Math.floorDiv(pos.blockX(), cellSize);
        int cellY = Math.floorDiv(pos.blockY(), cellSize);
        int cellZ = Math.floorDiv(pos.blockZ(), cellSize);
        // Stays null only until the first of the 27 cells is measured, so the result is never
        // null.
        Cell nearest = null;
        for (int x = cellX - 1; x <= cellX + 1; x++) {
            for (int y = cellY - 1; y <= cellY + 1; y++) {
                for (int z = cellZ - 1; z <= cellZ + 1; z++) {
                    long hash = RandomSampler.hashPosition(x, y, z, salt);
                    // The offsets read a stream apart from the one a sampler reads from hash.
                    long seed = RandomSampler.mix(~hash);
                    // The feature point is the cell corner plus a hashed fraction of a cell, taken
                    // relative to the block: x = 2, fraction 0.25, cellSize 8 and block 20 give dx
                    // = -2.
                    double dx = (x + RandomSampler.sampleDouble(seed)) * cellSize - pos.blockX();
                    // Each axis mixes the seed once more, so reordering these calls would move
                    // every feature point.
                    seed = RandomSampler.mix(seed);
                    double dy = (y + RandomSampler.sampleDouble(seed)) * cellSize - pos.blockY();
                    seed = RandomSampler.mix(seed);
                    double dz = (z + RandomSampler.sampleDouble(seed)) * cellSize - pos.blockZ();
                    double distance = metric.distance(dx, dy, dz);
                    // The strict < keeps the earliest scanned cell on ties.
                    if (nearest == null || distance < nearest.distance()) {
                        nearest = new Cell(hash, distance);
                    }
                }
            }
        }
        return nearest;
    }

    @Override
    public double compute(DensityFunction.FunctionContext pos) {
        return nearestCell(metric, cellSize, salt, pos).distance();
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
        return 0.0;
    }

    /**
     * With cellSize 16, this is 16 for Chebyshev and 48 for Manhattan.
     */
    @Override
    public double maxValue() {
        // The feature point of the position's own cell is less than cellSize away on each axis.
        return metric.distance(cellSize, cellSize, cellSize);
    }

    public KeyDispatchDataCodec<? extends DensityFunction> codec() {
        return TYPED_CODEC.codec();
    }
}
