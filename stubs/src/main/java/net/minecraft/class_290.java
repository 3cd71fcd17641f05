package net.minecraft;

/* Stand-in for the game's VertexFormats (class_290). */
public class class_290 {
    public static final class_293 field_1585 = new class_293("POSITION_TEXTURE");
    public static final class_293 field_1576 = new class_293("POSITION_COLOR");
}
