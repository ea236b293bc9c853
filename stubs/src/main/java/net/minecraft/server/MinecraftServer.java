// Stand-in for the game's server, handed to world-load listeners.
package net.minecraft.server;

public class MinecraftServer {
}
