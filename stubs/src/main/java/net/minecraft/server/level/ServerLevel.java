// Stand-in for the game's server world: its seed.
package net.minecraft.server.level;

public record ServerLevel(long seed) {
    public long getSeed() {
        return seed;
    }
}
