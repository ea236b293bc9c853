package com.talriro.moredensityfunctions.util;

public final class MDFMath {
    public static double hcos(double x) {
        return StrictMath.cosh(x);
    }

    // The remainder with the sign of the denominator, between 0 and the denominator.
    public static double modulo(double numerator, double denominator) {
        double remainder = numerator % denominator;
        return remainder != 0 && (remainder < 0) != (denominator < 0) ? remainder + denominator : remainder;
    }

    public static double euclideanDist3D(double x, double y, double z) {
        return Math.sqrt(x * x + y * y + z * z);
    }
}
