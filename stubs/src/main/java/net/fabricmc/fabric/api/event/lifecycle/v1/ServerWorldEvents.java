// Stand-in for the loader's world-load event.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;

public final class ServerWorldEvents {
    public static final Event<Load> LOAD = new Event<>(listeners -> (server, world) -> listeners.forEach(l -> l.onWorldLoad(server, world)));

    public interface Load {
        void onWorldLoad(MinecraftServer server, ServerLevel world);
    }
}
