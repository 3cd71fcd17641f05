/*
 * Places the world at a chosen tropical angle and checks a shower's active window, its intensity
 * ramp and its storm cap. It also checks that a deep-sky object at the radiant's RA and DE is
 * drawn in the direction getRadiant gives.
 */
package mod.lwhrvw.astrocraft.meteors;

import static org.junit.jupiter.api.Assertions.*;

import mod.lwhrvw.astrocraft.deepsky.DSO;
import mod.lwhrvw.astrocraft.deepsky.DSRenderer;

import net.minecraft.class_286;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.joml.Matrix4f;
import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

class MeteorShowerTest {
    // The Perseids: RA 48, DE 58, peak 140, range 24.97, intensity 100
    static final MeteorShower PERSEIDS = MeteorShower.SHOWERS.get(4);
    // The Leonids storm every 33.83 years: peak 235.3, intensity 10
    static final MeteorShower LEONIDS = MeteorShower.SHOWERS.get(9);

    // Sets the world's time so that the tropical angle (of a 365-day year) is the one given, in a later year
    static void setTropicalAngle(double degrees, int year) {
        // 140° in year 0 gives 3,406,666.67, which rounds to 3,406,667 and shifts the angle by
        // well under 0.0001°. This assumes the default 365-day yearLength.
        class_310.method_1551().field_1687 = new class_638(Math.round((degrees / 360 + year) * 24000 * 365));
    }

    @Test
    void theShowerIsActiveFromRangeBeforeThePeakToHalfRangeAfterIt() {
        // isActive shifts the angle by 0.73921
        final double start = 140 - 24.97 - 0.73921;
        // For the Perseids the window runs from 114.29079 to 151.74579.
        final double end = 140 + 24.97 / 2 - 0.73921;
        // Each case is an angle and 1 for active or 0 for not, 0.01 either side of each edge.
        final double[][] cases = {{start - 0.01, 0}, {start + 0.01, 1}, {end - 0.01, 1}, {end + 0.01, 0}};
        for (double[] angleAndActive: cases) {
            setTropicalAngle(angleAndActive[0], 0);
            assertEquals(angleAndActive[1] == 1, PERSEIDS.isActive(), "at " + angleAndActive[0]);
        }
    }

    @Test
    void theIntensityRampsToThePeakAndTwiceAsSteeplyAfterIt() {
        setTropicalAngle(140, 0);
        assertEquals(100, PERSEIDS.getIntensity(), 0.1);
        setTropicalAngle(140 - 24.97 / 2, 0);
        // Half the range before the peak gives half of 100, and so does a quarter of the range
        // after it, so the fall is twice as steep.
        assertEquals(50, PERSEIDS.getIntensity(), 0.1);
        setTropicalAngle(140 + 24.97 / 4, 0);
        assertEquals(50, PERSEIDS.getIntensity(), 0.1);
    }

    @Test
    void aStormRaisesTheIntensityUpToTheCap() {
        // At the peak of year 1 the storm's multiplier is about 1.094, of year 0 about 10.1
        setTropicalAngle(235.3, 1);
        // The multiplier enters squared, giving about 11.98, while year 0's 10 × 10.1² ≈ 1020 is
        // capped at 1000.
        assertEquals(10 * 1.0944 * 1.0944, LEONIDS.getIntensity(), 0.05);
        setTropicalAngle(235.3, 0);
        assertEquals(1000, LEONIDS.getIntensity(), 1);
    }

    @Test
    void aDeepSkyObjectAtTheRadiantIsDrawnInItsDirection() {
        setTropicalAngle(139, 0);
        class_310.method_1551().field_1724 = new class_746(64, false);
        DSRenderer.add(new DSO("radiant", 1.0, 48, 58, 0, 1, 1));
        class_286.DRAWS.clear();
        // Called directly with the identity matrix, so no sky rotation lies between the vertices
        // and getRadiant's direction.
        DSRenderer.renderAll(null, new Matrix4f(), 100.0);
        Vector3d centre = new Vector3d();
        for (class_286.Draw draw: class_286.DRAWS) {
            if (draw.texture().method_12832().contains("radiant")) {
                // The sum of the four corners points to the quad's centre once normalised.
                for (float[] vertex: draw.buffer().vertices()) centre.add(vertex[0], vertex[1], vertex[2]);
            }
        }
        Vector3d radiant = PERSEIDS.getRadiant();
        assertEquals(0, centre.normalize().distance(radiant), 1e-4, centre + " " + radiant);
    }
}
