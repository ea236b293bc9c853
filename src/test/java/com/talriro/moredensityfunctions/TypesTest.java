package com.talriro.moredensityfunctions;

import com.google.gson.JsonParser;
import com.talriro.moredensityfunctions.randomsamplers.RandomSampler;
import net.minecraft.server.Main;
import net.minecraft.world.level.levelgen.DensityFunction;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.CsvSource;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TypesTest {
    @BeforeAll
    static void startGame() throws Exception {
        Main.startMods();
        Main.loadWorld(42);
    }

    /** Reads a density function as a datapack names it; "mdf:" is short for the mod's namespace. */
    static DensityFunction read(String json) {
        return DensityFunction.HOLDER_HELPER_CODEC.decode(JsonParser.parseString(json.replace("mdf:", "moredensityfunctions:")))
                .mapAll(f -> f);
    }

    static double at(DensityFunction function, int x, int y, int z) {
        return function.compute(new DensityFunction.SinglePointContext(x, y, z));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', quoteCharacter = '`', textBlock = """
            {"type":"mdf:cosh","argument":{"type":"mdf:mod","numerator":{"type":"mdf:x"},"denominator":3}} | -2 | 0 | 0 | 1.5430806348152437 | 1 | 10.067662
            {"type":"mdf:mod","numerator":{"type":"mdf:x"},"denominator":-4}   | 9  | 0  | 0 | -3                 | -3.9999999 | 0
            {"type":"mdf:radius_3d"}                                           | 2  | 3  | 6 | 7                  | 0          | 4.7453e7
            {"type":"mdf:x"}                                                   | -7 | 1  | 2 | -7                 | -33554432  | 33554431
            {"type":"mdf:y"}                                                   | 1  | -9 | 2 | -9                 | -6144      | 6143
            {"type":"mdf:z"}                                                   | 1  | 2  | 5 | 5                  | -33554432  | 33554431
            """)
    void computesValueAndBounds(String json, int x, int y, int z, double value, double min, double max) {
        DensityFunction function = read(json);
        double[] filled = new double[1];
        function.fillArray(filled, i -> new DensityFunction.SinglePointContext(x, y, z));
        assertEquals(value, filled[0], 1e-12);
        assertEquals(min, function.minValue(), Math.abs(min) * 1e-4 + 1e-7);
        assertEquals(max, function.maxValue(), Math.abs(max) * 1e-4 + 1e-7);
    }

    @Test
    void unknownTypeOrMissingFieldIsNamed() {
        assertTrue(assertThrows(RuntimeException.class, () -> read("{\"type\":\"mdf:nope\"}")).getMessage().contains("moredensityfunctions:nope"));
        assertTrue(assertThrows(RuntimeException.class, () -> read("{\"type\":\"mdf:mod\",\"numerator\":1}")).getMessage().contains("denominator"));
    }

    @ParameterizedTest
    @CsvSource(delimiter = '|', quoteCharacter = '`', textBlock = """
            {"type":"gamma","shape":0.5,"scale":2} | 1
            {"type":"gamma","shape":2,"scale":1}   | 2
            """)
    void samplesStayInBoundsAroundTheirMean(String json, double mean) {
        RandomSampler sampler = RandomSampler.CODEC.decode(JsonParser.parseString(json));
        double sum = 0;
        for (int i = 0; i < 20000; i++) {
            double sample = sampler.sample(RandomSampler.hashPosition(i, 0, 0, 0));
            assertTrue(sample >= sampler.minValue() && sample <= sampler.maxValue(), json + " gave " + sample);
            sum += sample;
        }
        assertEquals(mean, sum / 20000, 0.02 * mean + 0.005, json);
    }
}
