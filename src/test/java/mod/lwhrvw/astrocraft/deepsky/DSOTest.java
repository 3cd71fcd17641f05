/*
 * Pins DSO.getBrightness: about 0.18 for magnitude 3.4 over sizes 3.167 and 2.37525, and exactly 0
 * when both sizes are 0.
 */
package mod.lwhrvw.astrocraft.deepsky;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class DSOTest {
    @Test
    void theBrightnessSpreadsTheMagnitudeOverTheArea() {
        assertEquals(0.18, new DSO("andromeda", 3.4, 0, 0, 0, 3.167, 2.37525).getBrightness(), 0.005);
        assertEquals(0.0, new DSO("andromeda", 3.4, 0, 0, 0, 0, 0).getBrightness());
    }
}
