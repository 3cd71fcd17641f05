package mod.lwhrvw.astrocraft.deepsky;

import mod.lwhrvw.astrocraft.Astrocraft;

import net.minecraft.class_2960;

public class DSO {
    private class_2960 texture; // Resource identifier for png file

    private double magn;        // Total (visual) magnitude of the object
    private double ra;          // Right Ascension in decimal degrees
    private double de;          // Declination in decimal degrees
    private double orientation; // Orientation to north of vertical axis in decimal degrees
    private double width;       // Visual width in decimal degrees
    private double height;      // Visual height in decimal degrees

    public DSO(String name, double magn, double ra, double de, double orientation, double width, double height) {
        final String path = "textures/deepsky/" + name + ".png";
        // The texture path comes from the name, so each name needs a matching file: "andromeda"
        // resolves to astrocraft:textures/deepsky/andromeda.png.
        this.texture = class_2960.method_60655("astrocraft", path);
        this.magn = magn;
        this.ra = ra;
        this.de = de;
        this.orientation = orientation;
        this.width = width;
        this.height = height;
    }

    public class_2960 getTexture() {
        return texture;
    }

    public double getMagnitude() {
        return magn;
    }

    public double getBrightness() {
        // Convert the magnitude to a total brightness, spread it over the object's
        // area, and take the cube root to compress the resulting range. The result
        // is scaled by the configured DSO brightness.
        final double total = Math.pow(2.512, -getMagnitude());
        final double area = getWidth() * getHeight();
        // A zero or negative size returns 0 instead of dividing by a zero or negative area.
        if (area < Double.MIN_NORMAL) return 0.0;
        final double density = total / area;
        // Each magnitude step is a factor of 2.512. Andromeda (3.4, 3.167 x 2.37525) gives total ≈
        // 0.0437, area ≈ 7.52, density ≈ 0.0058 and a cube root of ≈ 0.18.
        final double perceived = Math.cbrt(density);
        return perceived * Astrocraft.CONFIG.DSOBrightness;
    }

    public double getRA() {
        return this.ra;
    }

    public double getDE() {
        return this.de;
    }

    public double getOrientation() {
        return this.orientation;
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }
}
