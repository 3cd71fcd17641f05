/*
 * Gathers the buffer calls behind two static methods so the drawing code is written once. In this
 * build, setupBuffer begins a fresh BufferBuilder from the Tessellator for every draw, and
 * nextVertex has nothing to do.
 */
package mod.lwhrvw.astrocraft;

import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_293;

/* The buffer calls that differ between game versions, written for 1.21. */
public class VersionUtils {
    public static class_287 setupBuffer(class_287 bufferBuilder, class_293.class_5596 drawMode, class_293 format) {
        // Since 1.21 every draw takes a new BufferBuilder from the Tessellator.
        return class_289.method_1348().method_60827(drawMode, format);
    }

    public static void nextVertex(class_287 bufferBuilder) {
        // Nothing to do since 1.21: a vertex ends when the next one begins.
    }
}
