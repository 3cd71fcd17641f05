/*
 * Checks Meteor's duration, floored at 0.35 for a tiny alpha and 6.0 at alpha 0.5. It also checks
 * that getRadiant gives 100 times the radiant without changing the vector passed in.
 */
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

    @Test
    void getRadiantLeavesTheStoredRadiantAlone() {
        Vector3d radiant = new Vector3d(0, 1, 0);
        Meteor meteor = new Meteor(0, 0.5, radiant, new Vector3d(1, 0, 0));
        // Called once and discarded, so the next call shows whether the first call changed the
        // stored radiant.
        meteor.getRadiant();
        assertEquals(100.0, meteor.getRadiant().y, 1e-9);
        assertEquals(1.0, radiant.y, 1e-9);
    }
}
