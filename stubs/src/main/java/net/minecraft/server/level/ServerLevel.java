// Stand-in for the game's server world: only its seed.
package net.minecraft.server.level;

public class ServerLevel {
    private final long seed;

    public ServerLevel(long seed) {
        this.seed = seed;
    }

    public long getSeed() {
        return seed;
    }
}
