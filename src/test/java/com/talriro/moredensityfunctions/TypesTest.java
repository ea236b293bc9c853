/*
 * Checks the mod's density functions, math types, random samplers, distance metrics and noise by
 * decoding JSON and comparing values and bounds with expected numbers. Density functions are read
 * with read and evaluated at one block with at; samplers and metrics use their own codecs. The
 * world seed is 42 between tests, and the noise test switches it to 43 and back.
 */
package com.talriro.moredensityfunctions;

import com.google.gson.JsonParser;
import com.talriro.moredensityfunctions.distancemetrics.DistanceMetric;
import com.talriro.moredensityfunctions.randomsamplers.RandomSampler;
import net.minecraft.server.Main;
import net.minecraft.world.level.levelgen.DensityFunction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import java.util.stream.IntStream;

import static org.junit.jupiter.api.Assertions.*;

// Gson reads this JSON leniently; "mdf:" is short for the mod's namespace.
class TypesTest {
    /**
     * Runs once: the mod entrypoints register their types, then the world load hands them seed 42.
     */
    @BeforeAll
    static void startGame() throws Exception {
        Main.startMods();
        Main.loadWorld(42);
    }

    /**
     * Numbers become constants through HOLDER_HELPER_CODEC; the decoded result then goes through
     * mapAll with an identity visitor.
     */
    static DensityFunction read(String json) {
        return DensityFunction.HOLDER_HELPER_CODEC.decode(JsonParser.parseString(json.replace("mdf:", "moredensityfunctions:"))).mapAll(f -> f);
    }

    /**
     * Evaluates through fillArray, not compute, with a one-slot array whose only index maps to
     * block (x, y, z).
     */
    static double at(DensityFunction function, int x, int y, int z) {
        double[] filled = new double[1];
        function.fillArray(filled, i -> new DensityFunction.SinglePointContext(x, y, z));
        return filled[0];
    }

    /**
     * Columns: JSON, block x, y, z, expected value, min bound, max bound. Example: x = 9 mod -4
     * takes the denominator's sign, 9 % -4 = 1 and 1 + (-4) = -3.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            {type:'mdf:cosh',argument:{type:'mdf:y'}}|0|-1|0|1.5430806348|1|Infinity
            {type:'mdf:mod',numerator:{type:'mdf:x'},denominator:-4}|9|0|0|-3|-3.9999999999|0
            {type:'mdf:radius_3d'}|2|3|6|7|0|4.7453131398e7
            {type:'mdf:x'}|-7|1|2|-7|-33554432|33554431
            {type:'mdf:y'}|1|-9|2|-9|-6144|6143
            {type:'mdf:z'}|1|2|5|5|-33554432|33554431
            """)
    void computesValueAndBounds(String json, int x, int y, int z, double value, double min, double max) {
        DensityFunction function = read(json);
        assertEquals(value, at(function, x, y, z), 1e-9);
        // The tolerance grows with the bound, so large bounds such as 4.7e7 compare to about nine
        // significant digits.
        assertEquals(min, function.minValue(), 1e-9 * Math.abs(min) + 1e-9);
        assertEquals(max, function.maxValue(), 1e-9 * Math.abs(max) + 1e-9);
    }

    /**
     * Columns: type, argument (x stands for the x function, anything else goes in as JSON), block
     * x and expected value.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            sin|x|1|0.8414709848
            cos|x|1|0.5403023059
            tan|x|1|1.5574077247
            asin|x|1|1.5707963268
            acos|x|-1|3.1415926536
            atan|x|1|0.7853981634
            sinh|x|1|1.1752011936
            tanh|x|1|0.761594156
            sqrt|x|9|3
            sqrt|-4|0|NaN
            cbrt|x|-27|-3
            ceil|1.2|0|2
            floor|-1.2|0|-2
            round|2.5|0|3
            signum|x|-7|-1
            negate|x|5|-5
            reciprocal|x|4|0.25
            ln|x|8|2.0794415417
            log2|x|8|3
            log2_floor|4.450147717014403E-308|0|-1021
            sigmoid|x|0|0.5
            """)
    void mathTypesComputeWithinTheirBounds(String type, String argument, int x, double value) {
        DensityFunction function = read("{type:'mdf:" + type + "',argument:" + (argument.equals("x") ? "{type:'mdf:x'}" : argument) + "}");
        double computed = at(function, x, 0, 0);
        // JUnit counts NaN as equal to NaN here, so the sqrt of -4 row passes.
        assertEquals(value, computed, 1e-9);
        // Outside the domain the value is NaN, and the bounds still hold numbers.
        assertTrue(Double.isNaN(computed) ? function.minValue() <= function.maxValue()
                : function.minValue() <= computed && computed <= function.maxValue(), type);
    }

    /**
     * Columns: sampler JSON, read by RandomSampler.CODEC without the mdf: prefix, and its mean;
     * e.g. beta 2, 3 has mean 2 / 5 = 0.4, geometric 0.25 has 0.75 / 0.25 = 3.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            {type:'gamma',shape:0.5,scale:2}|1
            {type:'gamma',shape:2,scale:1}|2
            {type:'uniform',min:2,max:4}|3
            {type:'normal',mean:1,deviation:2}|1
            {type:'exponential',rate:2}|0.5
            {type:'beta',alpha:2,beta:3}|0.4
            {type:'binomial',trials:10,probability:0.3}|3
            {type:'geometric',probability:0.25}|3
            {type:'poisson',mean:4}|4
            """)
    void samplesStayInBoundsAroundTheirMean(String json, double mean) {
        RandomSampler sampler = RandomSampler.CODEC.decode(JsonParser.parseString(json));
        double sum = 0;
        for (int i = 0; i < 20000; i++) {
            double sample = sampler.sample(RandomSampler.hashPosition(i, 0, 0, 0));
            assertTrue(sample >= sampler.minValue() && sample <= sampler.maxValue(), json + " gave " + sample);
            sum += sample;
        }
        // The tolerance is 2% of the mean plus 0.005, e.g. 0.085 for Poisson mean 4.
        assertEquals(mean, sum / 20000, 0.02 * mean + 0.005, json);
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            {type:'euclidean'}|13
            {type:'manhattan'}|19
            {type:'chebyshev'}|12
            {type:'minkowski',order:3}|12.2
            """)
    void metricsMeasureAnOffset(String json, double distance) {
        // Offset (3, -4, 12): Euclidean sqrt(9 + 16 + 144) = 13, Manhattan 19, Chebyshev 12,
        // Minkowski order 3 about 12.21, within 0.05.
        assertEquals(distance, DistanceMetric.CODEC.decode(JsonParser.parseString(json)).distance(3, -4, 12), 0.05);
    }

    @Test
    void noiseFollowsCellsAndWorldSeed() {
        String sampler = "{type:'normal',mean:1,deviation:2}";
        DensityFunction valueNoise = read("{type:'mdf:value_noise',cell_size:16,salt:7,sampler:" + sampler + "}");
        // Block (16, 32, -16) with cell_size 16 is expected to draw from hashPosition with the
        // block coordinates divided by 16, (1, 2, -1), and salt 7.
        assertEquals(RandomSampler.CODEC.decode(JsonParser.parseString(sampler)).sample(RandomSampler.hashPosition(1, 2, -1, 7)), at(valueNoise, 16, 32, -16));
        assertNotEquals(at(valueNoise, 0, -16, 0), at(valueNoise, 16, -16, 0));

        DensityFunction worley = read("{type:'mdf:worley',metric:{type:'euclidean'},cell_size:8,salt:1}");
        double before = at(worley, 5, 6, 7);
        // For cell_size 8 the expected maximum is sqrt(192) = 8 · sqrt(3), about 13.86.
        assertTrue(before >= 0 && before <= worley.maxValue() && worley.maxValue() == Math.sqrt(192));
        // A new world seed must change the value at the same block; seed 42 is then restored for
        // the other tests.
        Main.loadWorld(43);
        assertNotEquals(before, at(worley, 5, 6, 7));
        Main.loadWorld(42);

        DensityFunction voronoi = read("{type:'mdf:voronoi_cells',sampler:{type:'uniform',min:0,max:1},metric:{type:'manhattan'},cell_size:16,salt:3}");
        // Along 64 blocks the value changes only where the nearest feature point does.
        long values = IntStream.range(0, 64).mapToDouble(x -> at(voronoi, x, 5, 5)).distinct().count();
        // The 64 blocks span four 16-block cells on x, so more than one but fewer than 16 distinct
        // values are expected.
        assertTrue(values > 1 && values < 16, values + " values");
    }

    /**
     * Columns: JSON and text the error message must contain: the full type id, the missing field,
     * or the out-of-range field.
     */
    @ParameterizedTest
    @CsvSource(delimiter = '|', textBlock = """
            {type:'mdf:nope'}|moredensityfunctions:nope
            {type:'mdf:mod',numerator:1}|denominator
            {type:'mdf:value_noise',cell_size:4,salt:0,sampler:{type:'binomial',trials:3,probability:2}}|probability
            """)
    void unknownTypeOrBadFieldIsNamed(String json, String name) {
        assertTrue(assertThrows(RuntimeException.class, () -> read(json)).getMessage().contains(name));
    }
}
