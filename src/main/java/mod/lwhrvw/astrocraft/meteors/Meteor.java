package mod.lwhrvw.astrocraft.meteors;

import mod.lwhrvw.astrocraft.Astrocraft;
import mod.lwhrvw.astrocraft.MathFuncs;
import mod.lwhrvw.astrocraft.VersionUtils;

import net.minecraft.class_287;

import org.joml.Matrix4f;
import org.joml.Vector3d;

/* Model of a Meteor
 *
 * A meteor is generated with a given start time (in world ticks), a random alpha value
 * between 0 and 1, a radiant, and a random direction vector (the direction the meteor
 * flies from the radiant).
 *
 * A meteor's render position starts out at a given offset along the direction vector, and moves
 * away as time passes, so the trail from the radiant grows longer. While being rendered, a
 * meteor's transparency is controlled by its alpha value and also Astrocraft.getVisibility().
 */

public class Meteor extends MathFuncs {
    private double start; // Start time in world ticks
    private double alpha; // Random alpha on range [0, 1]
    private Vector3d radiant; // Point of origin
    private Vector3d direction; // Random direction from radiant

    public Meteor(double time, double alpha, Vector3d radiant, Vector3d direction) {
        this.start = time;
        this.alpha = alpha;
        this.radiant = radiant;
        this.direction = direction;
    }

    public double getStart() {
        return start;
    }

    public double getDuration() {
        // The duration is in ticks. Alpha 0.5 gives 6 ticks, and any alpha below about 0.029 gives
        // the 0.35 floor. The floor keeps getElapsed from dividing by zero.
        return max(0.35, 12.0 * alpha);
    }

    public double getElapsed(double time) {
        // The result is negative before the start and reaches 1 at the end. For example, start
        // 100, duration 6 and time 103 gives 0.5.
        return (time - start) / getDuration();
    }

    public boolean isBegun(double time) {
        return getElapsed(time) >= 0;
    }

    public boolean isFinished(double time) {
        return getElapsed(time) >= 1.0;
    }

    public Vector3d getRadiant() {
        // Scale a copy, as JOML's mul works in place and would grow the stored radiant.
        return new Vector3d(radiant).mul(100.0);
    }

    /* Get the current render start position */
    public Vector3d getPosition(double time) {
        final double START = 0.065;
        final double LENGTH = 0.365;
        final double elapsed = getElapsed(time);
        // The offset along direction grows from 0.065 at elapsed 0 to 0.43 at elapsed 1.
        final double x = radiant.x + direction.x * (elapsed * LENGTH + START);
        final double y = radiant.y + direction.y * (elapsed * LENGTH + START);
        final double z = radiant.z + direction.z * (elapsed * LENGTH + START);
        // Project onto the sphere of radius 100
        return new Vector3d(x, y, z).normalize().mul(100);
    }

    public void render(class_287 bufferBuilder, Matrix4f matrix, double time) {
        // The two vertices form one line segment. The transparent first vertex makes the trail
        // fade in from the radiant end.
        bufferBuilder.method_22918(matrix, (float)radiant.x, (float)radiant.y, (float)radiant.z)
            .method_22915(1.0F, 1.0F, 1.0F, 0f);
        VersionUtils.nextVertex(bufferBuilder);
        Vector3d end = getPosition(time);

        // The end of the trail fades with the squared alpha and the squared visibility
        float v = Astrocraft.getVisibility();
        bufferBuilder.method_22918(matrix, (float)end.x, (float)end.y, (float)end.z)
            .method_22915(1.0F, 1.0F, 1.0F, (float)(alpha * alpha) * v * v);
        VersionUtils.nextVertex(bufferBuilder);
    }
}
