/*
 * Holds degree-based trigonometry, min, max and clamp wrappers, a floored modulo, and converters
 * from hours or degrees, minutes and seconds to decimal degrees. All are static and keep no state,
 * and Astrocraft extends the class so it can call them unqualified.
 */
package mod.lwhrvw.astrocraft;

/* Static helpers for the classes that extend this one. Angles are in degrees. */
public class MathFuncs {
    public static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double cos(double degrees) {
        return Math.cos(Math.toRadians(degrees));
    }

    public static double tan(double degrees) {
        return Math.tan(Math.toRadians(degrees));
    }

    public static double abs(double a) {
        return Math.abs(a);
    }

    public static double min(double a, double b) {
        return Math.min(a, b);
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static float max(float a, float b) {
        return Math.max(a, b);
    }

    public static double clamp(double value, double min, double max) {
        // If min is above max, the result is min: clamp(5, 2, 1) gives 2.
        return Math.max(min, Math.min(max, value));
    }

    // Floored, so the result is never negative for a positive b
    public static double mod(double a, double b) {
        // mod(-30, 360) gives 330, and b = 0 gives NaN.
        return a - b * Math.floor(a / b);
    }

    // Right ascension in hours, minutes and seconds to degrees: 15 degrees an hour
    public static double cra(double h, double m, double s) {
        // cra(2, 30, 0) gives 37.5.
        return 15 * (h + m / 60 + s / 3600);
    }

    // Each part carries its own sign: -5° 23' 28" is cdeg(-5, -23, -28)
    public static double cdeg(double d, double m, double s) {
        return d + m / 60 + s / 3600;
    }

    public static double cdeg(double d, double m) {
        return cdeg(d, m, 0);
    }
}
