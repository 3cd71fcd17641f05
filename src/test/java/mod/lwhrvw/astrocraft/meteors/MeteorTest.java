package mod.lwhrvw.astrocraft.meteors;

import static org.junit.jupiter.api.Assertions.*;

import org.joml.Vector3d;
import org.junit.jupiter.api.Test;

class MeteorTest {
    @Test
    void aTinyAlphaGetsTheDurationFloor() {
        assertEquals(0.35, new Meteor(0, 0.01, new Vector3d(), new Vector3d()).getDuration());
        assertEquals(6.0, new Meteor(0, 0.5, new Vector3d(), new Vector3d()).getDuration(), 1e-9);
    }
}
