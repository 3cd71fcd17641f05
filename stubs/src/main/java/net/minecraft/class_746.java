package net.minecraft;

/* Stand-in for the game's ClientPlayerEntity (class_746): its height and whether it looks through a spyglass. */
public class class_746 {
    public double y;
    public boolean usingSpyglass;

    public class_746(double y, boolean usingSpyglass) {
        this.y = y;
        this.usingSpyglass = usingSpyglass;
    }

    public double method_23318() {
        return y;
    }

    public boolean method_31550() {
        return usingSpyglass;
    }
}
