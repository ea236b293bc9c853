// Stand-in for the game's DensityFunction; in JSON a number is a constant, an object names its "type".
package net.minecraft.world.level.levelgen;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.KeyDispatchDataCodec;

public interface DensityFunction {
    Codec<DensityFunction> TYPED_CODEC = BuiltInRegistries.DENSITY_FUNCTION_TYPE.byNameCodec()
            .dispatch(function -> function.codec().codec(), codec -> codec);
    /**
     * Non-objects are read only as numbers here; the game's codec also accepts a string naming a
     * registered density function.
     */
    Codec<DensityFunction> HOLDER_HELPER_CODEC = json -> json.isJsonObject() ? TYPED_CODEC.decode(json) : new Constant(json.getAsDouble());

    double compute(FunctionContext context);

    void fillArray(double[] densities, ContextProvider applier);

    DensityFunction mapAll(Visitor visitor);

    double minValue();

    double maxValue();

    KeyDispatchDataCodec<? extends DensityFunction> codec();

    interface FunctionContext {
        int blockX();

        int blockY();

        int blockZ();
    }

    record SinglePointContext(int blockX, int blockY, int blockZ) implements FunctionContext {
    }

    interface ContextProvider {
        FunctionContext forIndex(int index);

        default void fillAllDirectly(double[] densities, DensityFunction function) {
            for (int i = 0; i < densities.length; i++) {
                densities[i] = function.compute(forIndex(i));
            }
        }
    }

    interface Visitor {
        DensityFunction apply(DensityFunction function);
    }

    record Constant(double value) implements DensityFunction {
        public double compute(FunctionContext context) {
            return value;
        }

        public void fillArray(double[] densities, ContextProvider applier) {
            applier.fillAllDirectly(densities, this);
        }

        public DensityFunction mapAll(Visitor visitor) {
            return visitor.apply(this);
        }

        public double minValue() {
            return value;
        }

        public double maxValue() {
            return value;
        }

        public KeyDispatchDataCodec<Constant> codec() {
            return KeyDispatchDataCodec.of(MapCodec.unit(this));
        }
    }
}
