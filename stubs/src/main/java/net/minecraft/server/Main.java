// Stand-in for the game's part: starts the mods that fabric.mod.json names, loads a world with the
// given seed, then reads a density function from a datapack JSON file and samples it.
// Usage: SEED FILE.json x,y,z ...
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.DensityFunction;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class Main {
    public static void main(String[] args) throws Exception {
        startMods();
        loadWorld(Long.parseLong(args[0]));
        DensityFunction function = DensityFunction.HOLDER_HELPER_CODEC
                .decode(JsonParser.parseString(Files.readString(Path.of(args[1])))).mapAll(f -> f);
        DensityFunction.FunctionContext[] positions = new DensityFunction.FunctionContext[args.length - 2];
        for (int i = 0; i < positions.length; i++) {
            String[] xyz = args[i + 2].split(",");
            positions[i] = new DensityFunction.SinglePointContext(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
        }
        double[] values = new double[positions.length];
        function.fillArray(values, i -> positions[i]);
        for (int i = 0; i < values.length; i++) {
            System.out.println(args[i + 2] + " " + values[i]);
        }
        System.out.println("bounds " + function.minValue() + " " + function.maxValue());
    }

    public static void startMods() throws Exception {
        JsonObject mod = JsonParser.parseReader(new InputStreamReader(
                Main.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement entry : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    public static void loadWorld(long seed) {
        ServerWorldEvents.LOAD.invoker().onWorldLoad(new MinecraftServer(), new ServerLevel(seed));
    }
}
