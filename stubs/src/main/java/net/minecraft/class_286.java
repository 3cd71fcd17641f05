package net.minecraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/* Stand-in for the game's BufferRenderer (class_286): draws nothing, but records each buffer with the
 * render state it would be drawn with. */
public class class_286 {
    public record Draw(class_9801 buffer, class_5944 shader, class_2960 texture, boolean textureFound,
                       float[] colour, boolean blend) {
        @Override
        public String toString() {
            StringBuilder vertices = new StringBuilder();
            for (float[] vertex: buffer.vertices()) {
                vertices.append(' ').append(Arrays.toString(vertex));
            }
            return buffer.drawMode() + " " + shader + " texture " + texture + (textureFound ? "" : " (missing)")
                + " colour " + Arrays.toString(colour) + (blend ? " blend" : "") + vertices;
        }
    }

    public static final List<Draw> DRAWS = new ArrayList<>();

    // drawWithGlobalProgram
    public static void method_43433(class_9801 buffer) {
        // Nothing reaches the GPU here; each call only appends its state to DRAWS, which this
        // class never clears.
        DRAWS.add(new Draw(buffer, RenderSystem.getShader(), RenderSystem.getShaderTexture(),
            RenderSystem.isShaderTextureFound(), RenderSystem.getShaderColor(), RenderSystem.isBlendEnabled()));
    }
}
