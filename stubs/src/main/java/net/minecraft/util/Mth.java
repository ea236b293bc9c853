// Stand-in for the game's math helpers.
package net.minecraft.util;

public class Mth {
    public static final double SQRT_OF_TWO = Math.sqrt(2.0);

    public static double absMax(double a, double b) {
        return Math.max(Math.abs(a), Math.abs(b));
    }
}
