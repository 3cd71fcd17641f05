package net.minecraft;

/* Stand-in for the game's GameRenderer (class_757): its shader programs. */
public class class_757 {
    private static final class_5944 POSITION_TEXTURE = new class_5944("position_tex");
    private static final class_5944 POSITION_COLOR = new class_5944("position_color");

    public static class_5944 method_34542() {
        return POSITION_TEXTURE;
    }

    public static class_5944 method_34540() {
        return POSITION_COLOR;
    }
}
