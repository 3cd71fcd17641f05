/*
 * Joins the mod to the game's renderer. A handler injected at the end of method_3257 passes the
 * sky matrix and tickDelta to Astrocraft.renderSky and ignores the other arguments.
 */
package mod.lwhrvw.astrocraft.mixin;

import mod.lwhrvw.astrocraft.Astrocraft;

import net.minecraft.class_4184;
import net.minecraft.class_761;

import org.joml.Matrix4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/* Draws the mod's sky once the game's sky rendering (WorldRenderer.renderSky) has finished */
@Mixin(class_761.class)
public class WorldRendererMixin {
    /**
     * Mixin requires the handler to take the target's parameters followed by CallbackInfo.
     */
    @Inject(method = "method_3257", at = @At("TAIL"))
    private void afterRenderSky(Matrix4f matrix4f, Matrix4f projectionMatrix, float tickDelta, class_4184 camera,
                                  boolean thickFog, Runnable fogCallback, CallbackInfo ci) {
        Astrocraft.renderSky(matrix4f, tickDelta);
    }
}
