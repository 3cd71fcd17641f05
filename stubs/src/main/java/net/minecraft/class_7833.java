package net.minecraft;

import org.joml.Quaternionf;

/* Stand-in for the game's RotationAxis (class_7833). */
public interface class_7833 {
    class_7833 field_40714 = degrees -> new Quaternionf().rotationX((float)Math.toRadians(degrees));
    class_7833 field_40715 = degrees -> new Quaternionf().rotationY((float)-Math.toRadians(degrees));
    class_7833 field_40716 = degrees -> new Quaternionf().rotationY((float)Math.toRadians(degrees));
    class_7833 field_40717 = degrees -> new Quaternionf().rotationZ((float)-Math.toRadians(degrees));

    /**
     * The game's interface also has rotation, taking radians; this stub does not.
     */
    Quaternionf rotationDegrees(float degrees);
}
