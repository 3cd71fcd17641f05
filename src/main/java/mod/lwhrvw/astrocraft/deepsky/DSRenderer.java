/*
 * Draws a fixed, extendable list of deep-sky objects as textured quads on the sky. renderAll
 * stores the buffer builder, base matrix and depth in static fields, then renders each object
 * brighter than the magnitude limit plus the spyglass bonus. For each one, render sets its texture
 * and fade colour, getMatrix rotates a copy of the base matrix to the object's sky position, and
 * genVertices emits one quad at the stored depth. render and genVertices read that static state,
 * so they only work once renderAll has set it.
 */
package mod.lwhrvw.astrocraft.deepsky;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import mod.lwhrvw.astrocraft.Astrocraft;
import mod.lwhrvw.astrocraft.MathFuncs;
import mod.lwhrvw.astrocraft.VersionUtils;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class DSRenderer extends MathFuncs {
    /**
     * Wrapped in an ArrayList because List.of alone is immutable and add would throw.
     */
    private static List<DSO> dsos = new ArrayList<>(List.of(
        new DSO("andromeda", 3.4, cra(0, 42, 44.3), cdeg(41, 16, 9), 45, 3.167, 2.37525),
        new DSO("orion", 4.0, cra(5, 35, 17.3), cdeg(-5, -23, -28), 0, 1.4, 1.8),
        new DSO("crab", 8.4, cra(5, 34, 31.94), cdeg(22, 0, 52.2), 90 - 132.86, 7/60.0, 7/60.0),
        new DSO("lagoon", 5.6, cra(18, 3, 37), cdeg(-24, -23, -12), 0, 1.5, 1.5),
        new DSO("lmc", 2.6, cra(5, 23, 34), cdeg(-69, -45.4), 90 - 172, 10.75, 10.75),
        new DSO("smc", 4.7, cra(0, 52, 44.8), cdeg(-72, -49, -43), 13, 5.2, 5.2)
    ));

    /**
     * No duplicate check, so an object added twice is drawn twice.
     */
    public static void add(DSO dso) {
        DSRenderer.dsos.add(dso);
    }

    private static class_287 bufferBuilder;
    private static Matrix4f matrix;
    private static double depth;

    private static void setState(class_287 bb, Matrix4f m, double d) {
        bufferBuilder = bb;
        matrix = m;
        depth = d;
    }

    private static Matrix4f getMatrix(DSO dso) {
        // Copy the base matrix so one object's rotations do not carry over to the next.
        Matrix4f mat = new Matrix4f(matrix);
        // In BufferBuilder, +Y is up, -Z is north. Degrees increase to the East,
        // so positive RA angles seem to rotate negative.
        mat.rotate(class_7833.field_40714.rotationDegrees((float)(180 - dso.getRA() + Astrocraft.getTropicalAngle())));
        mat.rotate(class_7833.field_40717.rotationDegrees((float)dso.getDE()));
        mat.rotate(class_7833.field_40715.rotationDegrees((float)dso.getOrientation()));
        return mat;
    }

    private static void genVertices(DSO dso, class_287 bb, Matrix4f matrix) {
        // Half-extents come from half the angular size, so the quad spans the object's full width
        // and height as seen at distance depth.
        double w = depth * tan(dso.getWidth() / 2);
        double h = depth * tan(dso.getHeight() / 2);
        // The quad lies in the plane y = -depth, with height along x and width along z.
        bb.method_22918(matrix, (float)(-h), (float)(-depth), (float)(w)).method_22913(0.0f, 0.0f);
        VersionUtils.nextVertex(bb);
        bb.method_22918(matrix, (float)(h), (float)(-depth), (float)(w)).method_22913(0.0f, 1.0f);
        VersionUtils.nextVertex(bb);
        bb.method_22918(matrix, (float)(h), (float)(-depth), (float)(-w)).method_22913(1.0f, 1.0f);
        VersionUtils.nextVertex(bb);
        bb.method_22918(matrix, (float)(-h), (float)(-depth), (float)(-w)).method_22913(1.0f, 0.0f);
        VersionUtils.nextVertex(bb);
    }

    /* Render a particular DSO */
    private static void render(DSO dso) {
        class_287 bb = VersionUtils.setupBuffer(bufferBuilder, class_293.class_5596.field_27382, class_290.field_1585);
        RenderSystem.setShaderTexture(0, dso.getTexture());
        // Fade DSOs out with the visibility, and further as the space multiplier drops.
        float v = max(0f, Astrocraft.getVisibility() - 0.5f * (1f - Astrocraft.getSpaceMultiplier()));
        // Brightness scales only alpha. With visibility 1 and space multiplier 0, v is 0.5; at
        // visibility 0.4 it drops to 0 and the object is invisible.
        float b = (float)dso.getBrightness();
        RenderSystem.setShaderColor(v, v, v, v * b);
        genVertices(dso, bb, getMatrix(dso));
        // One draw per object, since each one binds its own texture.
        class_286.method_43433(bb.method_60800());
    }

    /* Render all DSOs which are within the magnitude limit. */

    public static void renderAll(class_287 bufferBuilder, Matrix4f matrix, double depth) {
        setState(bufferBuilder, matrix, depth);
        for (DSO dso: dsos) {
            // Strict comparison: with a limit of 6 and no bonus, andromeda at 3.4 is drawn and
            // crab at 8.4 is skipped.
            if (dso.getMagnitude() < Astrocraft.getMagnitudeLimit() + Astrocraft.getSpyglassMagnitudeBonus())
                render(dso);
        }
    }
}
