package net.minecraft;

/* Stand-in for the game's ClientWorld (class_638): its time of day, and the sky that follows from it. */
public class class_638 {
    public long timeOfDay;

    public class_638(long timeOfDay) {
        this.timeOfDay = timeOfDay;
    }

    public long method_8532() {
        return timeOfDay;
    }

    // The sky angle as a fraction of a turn: 0 at noon (6000), 0.5 at midnight (18000)
    public float method_30274(float tickDelta) {
        // Always follows this curve, where in the game a dimension with a fixed time gives a fixed
        // angle.
        double d = timeOfDay / 24000.0 - 0.25;
        d -= Math.floor(d);
        double e = 0.5 - Math.cos(d * Math.PI) / 2.0;
        return (float)(d * 2.0 + e) / 3.0f;
    }

    // The star brightness, from 0 by day to 0.5 by night
    public float method_23787(float tickDelta) {
        float g = 1.0f - ((float)Math.cos(method_30274(tickDelta) * Math.PI * 2) * 2.0f + 0.25f);
        g = Math.max(0.0f, Math.min(1.0f, g));
        return g * g * 0.5f;
    }
}
