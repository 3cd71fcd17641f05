package mod.lwhrvw.astrocraft.meteors;

import java.util.List;

import mod.lwhrvw.astrocraft.Astrocraft;
import mod.lwhrvw.astrocraft.MathFuncs;

import org.joml.Vector3d;

public class MeteorShower extends MathFuncs {
    // Meteor showers that are tracked.
    public static final List<MeteorShower> SHOWERS = List.of(
        new MeteorShower(271.5, 34, 32.320, 10.510, 18),
        new MeteorShower(337.5, -1, 45.500, 26.28, 50),
        new MeteorShower(43.5, 24, 76.600, 26.28, 30),
        new MeteorShower(340.5, -16.0, 127.0, 26.940, 25),
        new MeteorShower(48, 58.0, 140.000, 24.970, 100),
        new MeteorShower(91.5, 39.0, 158.600, 11.170, 6),
        new MeteorShower(262.5, 54.0, 195.400, 2.628, 10),
        new MeteorShower(94.5, 16.0, 208.000, 23.00, 20),
        new MeteorShower(52.5, 15.0, 223.000, 19.710, 7),
        new MeteorShower(151.5, 22.0, 235.300, 15.77, 10, 33.83),
        new MeteorShower(123.0, -45.0, 255.000, 9.199, 10),
        new MeteorShower(124.5, 2.0, 257.000, 11.17, 7),
        new MeteorShower(112.5, 33.0, 262.200, 10.510, 150),
        new MeteorShower(217.5, 76.0, 270.700, 5.914, 10),
        new MeteorShower(229.5, 49.0, 283.100, 9.856, 110),
        new MeteorShower(210.0, -59.0, 319.2, 13.80, 6)
    );

    private double ra; // Right Ascension in decimal degrees
    private double de; // Declination in decimal degrees
    private double peak; // Peak tropical angle in decimal degrees
    private double range; // Activity range in tropical degrees before the peak (half as long after it)
    private double intensity; // Peak intensity
    private double stormPeriod; // Storm period, or 0 for no storms

    public MeteorShower(double ra, double de, double peak, double range, double intensity, double stormPeriod) {
        this.ra = ra;
        this.de = de;
        this.peak = peak;
        this.range = range;
        this.intensity = intensity;
        this.stormPeriod = stormPeriod;
    }

    public MeteorShower(double ra, double de, double peak, double range, double intensity) {
        this(ra, de, peak, range, intensity, 0);
    }

    // Returns whether the current tropical angle is within the shower's active range
    public boolean isActive() {
        final double diff = (Astrocraft.getTropicalAngle() + 0.73921) - peak;
        // The window runs from range degrees before the peak to range/2 after it. For example,
        // peak 140 with range 24.97 is active for shifted angles in (115.03, 152.485).
        return diff > -range && diff < range / 2;
    }

    // Includes storm values
    public double getIntensity() {
        double stormMult = 1;
        // A storm period of 0 disables storms.
        if (stormPeriod > Double.MIN_NORMAL) {
            // Shift the minimum so that it lines up a little better with midnight
            stormMult = 0.5 + 180 / mod(Astrocraft.getTimeAngle(stormPeriod, -37 * stormPeriod), 360);
        }
        // The multiplier is squared and the result capped at 1000. For example, intensity 10 with
        // multiplier 2.5 gives 62.5.
        final double peakIntensity = min(1000, intensity * stormMult * stormMult);

        // The storm also narrows the activity range.
        final double trueRange = range / stormMult;
        final double tangle = Astrocraft.getTropicalAngle();
        // The value ramps linearly from 0 at the window edges to 1 at the peak. The ramp after the
        // peak is twice as steep. For example, peak 140, range 24.97 and angle 130 give ≈ 0.6.
        final double prog = clamp(1 - abs(tangle - peak) / ((tangle < peak) ? trueRange : trueRange / 2), 0, 1);

        return peakIntensity * prog;
    }

    public Vector3d getRadiant() {
        // Convert RA and DE into x, y, and z components
        final float i = (float)(100.0 * -sin(de));
        final float j = (float)(100.0 * -cos(ra + 180.0 - Astrocraft.getTropicalAngle()) * cos(de));
        final float k = (float)(100.0 * sin(ra + 180.0 - Astrocraft.getTropicalAngle()) * cos(de));

        // Normalising gives unit length, so the factor of 100 above cancels out.
        return new Vector3d(i, j, k).normalize();
    }
}
