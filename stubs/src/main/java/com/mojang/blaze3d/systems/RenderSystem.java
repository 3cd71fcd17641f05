package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

/* Stand-in for the game's RenderSystem: holds the render state that class_286 records with each draw. */
public class RenderSystem {
    private static Supplier<class_5944> shader = () -> null;
    private static class_2960 shaderTexture;
    private static boolean shaderTextureFound;
    private static float[] shaderColor = {1, 1, 1, 1};
    private static boolean blend;

    public static void setShader(Supplier<class_5944> program) {
        shader = program;
    }

    public static class_5944 getShader() {
        return shader.get();
    }

    // The game shows its missing texture for an identifier with no file at assets/<namespace>/<path>
    public static void setShaderTexture(int unit, class_2960 texture) {
        // Only one texture is kept and unit is ignored, where the game keeps one texture per unit.
        shaderTexture = texture;
        String file = "assets/" + texture.method_12836() + "/" + texture.method_12832();
        shaderTextureFound = RenderSystem.class.getClassLoader().getResource(file) != null;
    }

    public static class_2960 getShaderTexture() {
        return shaderTexture;
    }

    public static boolean isShaderTextureFound() {
        return shaderTextureFound;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor = new float[] {red, green, blue, alpha};
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void disableBlend() {
        blend = false;
    }

    public static boolean isBlendEnabled() {
        return blend;
    }

    /**
     * Has no effect here, where the game sets source-alpha, one-minus-source-alpha blending.
     */
    public static void defaultBlendFunc() {
    }

    public static void depthMask(boolean mask) {
    }
}
