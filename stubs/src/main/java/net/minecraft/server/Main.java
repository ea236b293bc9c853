// Stand-in for the game: starts the mods, loads a world and samples a density function. Args: SEED FILE x,y,z ...
package net.minecraft.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerWorldEvents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.levelgen.DensityFunction;

import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;

public class Main {
    public static void main(String[] args) throws Exception {
        startMods();
        loadWorld(Long.parseLong(args[0]));
        DensityFunction function = DensityFunction.HOLDER_HELPER_CODEC.decode(JsonParser.parseString(Files.readString(Path.of(args[1])))).mapAll(f -> f);
        double[] values = new double[args.length - 2];
        function.fillArray(values, i -> {
            String[] xyz = args[i + 2].split(",");
            return new DensityFunction.SinglePointContext(Integer.parseInt(xyz[0]), Integer.parseInt(xyz[1]), Integer.parseInt(xyz[2]));
        });
        for (int i = 0; i < values.length; i++) {
            System.out.println(args[i + 2] + " " + values[i]);
        }
        System.out.println("bounds " + function.minValue() + " " + function.maxValue());
    }

    public static void startMods() throws Exception {
        JsonElement mod = JsonParser.parseReader(new InputStreamReader(Main.class.getResourceAsStream("/fabric.mod.json")));
        // Only plain class-name strings under "main" are run; Fabric also accepts object entries
        // with an adapter and a value.
        for (JsonElement entry : mod.getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(entry.getAsString()).getDeclaredConstructor().newInstance()).onInitialize();
        }
    }

    public static void loadWorld(long seed) {
        ServerWorldEvents.LOAD.invoker().onWorldLoad(new MinecraftServer(), new ServerLevel(seed));
    }
}
