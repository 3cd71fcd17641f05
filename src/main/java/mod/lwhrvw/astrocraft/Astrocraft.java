/*
 * Draws the mod's sky layer once a frame and gives the mod its view of the game: world time, the
 * sun's yearly angle, night visibility, height and the magnitude limits. renderSky stores
 * tickDelta first, so getVisibility answers for the frame being drawn; the other getters read the
 * client's world and player on every call. Deep-sky quads are drawn first, then the active meteors
 * as lines.
 */
package mod.lwhrvw.astrocraft;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import mod.lwhrvw.astrocraft.deepsky.DSRenderer;
import mod.lwhrvw.astrocraft.meteors.Meteor;
import mod.lwhrvw.astrocraft.meteors.MeteorGenerator;

import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;
import net.minecraft.class_757;
import net.minecraft.class_7833;

import org.joml.Matrix4f;

public class Astrocraft extends MathFuncs {
    public static final AstrocraftConfig CONFIG = new AstrocraftConfig();

    // Kept from the frame being drawn for the getters
    private static float tickDelta;

    /**
     * This field is null while no world is loaded, so every getter that goes through here throws
     * then.
     */
    private static class_638 getWorld() {
        return class_310.method_1551().field_1687;
    }

    private static class_746 getPlayer() {
        return class_310.method_1551().field_1724;
    }

    public static long getWorldTime() {
        return getWorld().method_8532();
    }

    /* Degrees turned by a cycle of period days at the world time moved by offset ticks, not wrapped */
    public static double getTimeAngle(double period, double offset) {
        // With a 365-day period, world time 4,380,000 gives 180, and two whole years give 720.
        return 360 * (getWorldTime() + offset) / (24000 * period);
    }

    /* The sun's place on its yearly path */
    public static double getTropicalAngle() {
        // The floored modulo keeps the result in [0, 360): time 9,000,000 gives 369.86, so 9.86.
        return mod(getTimeAngle(CONFIG.yearLength, 0), 360);
    }

    public static float getVisibility() {
        // The game's star brightness runs from 0 to 0.5
        return 2 * getWorld().method_23787(tickDelta);
    }

    /* 0 up to y = 320, rising to 1 at y = 640 */
    public static float getSpaceMultiplier() {
        // At y = 480 this gives 0.5.
        return (float)clamp((getPlayer().method_23318() - 320) / 320, 0, 1);
    }

    public static double getMagnitudeLimit() {
        return CONFIG.magnitudeLimit;
    }

    public static double getSpyglassMagnitudeBonus() {
        return getPlayer().method_31550() ? CONFIG.spyglassMagnitudeBonus : 0;
    }

    /* Called once a frame by WorldRendererMixin, after the game has drawn its sky */
    public static void renderSky(Matrix4f matrix4f, float tickDelta) {
        // Set before any drawing, so getters called during this frame use its tickDelta.
        Astrocraft.tickDelta = tickDelta;
        // Turn with the sky as the game does for its stars
        Matrix4f matrix = new Matrix4f(matrix4f)
            .rotate(class_7833.field_40716.rotationDegrees(-90.0f))
            .rotate(class_7833.field_40714.rotationDegrees(getWorld().method_30274(tickDelta) * 360.0f));
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        // Sky quads and lines blend over the game's sky and write no depth, so nothing drawn later
        // is hidden behind them.
        RenderSystem.depthMask(false);

        RenderSystem.setShader(class_757::method_34542);
        // Since 1.21 VersionUtils takes a new buffer for each draw, so there is none to hand on.
        DSRenderer.renderAll(null, matrix, 100.0);

        if (MeteorGenerator.shouldGenForNight()) MeteorGenerator.genForNight();
        // Ticks plus the frame's fraction, so meteors move between ticks: time 1000 at tickDelta
        // 0.5 gives 1000.5.
        final double time = getWorldTime() + tickDelta;
        List<Meteor> meteors = MeteorGenerator.getActive(time);
        // The game throws when an empty buffer is ended, so nothing is begun without meteors.
        if (!meteors.isEmpty()) {
            // The deep-sky draws leave their own shader colour set, and resetting to white keeps
            // the meteors from being tinted by it.
            RenderSystem.setShaderColor(1, 1, 1, 1);
            RenderSystem.setShader(class_757::method_34540);
            class_287 buffer = VersionUtils.setupBuffer(null, class_293.class_5596.field_29344, class_290.field_1576);
            for (Meteor meteor: meteors) {
                meteor.render(buffer, matrix, time);
            }
            class_286.method_43433(buffer.method_60800());
        }

        // Undoes the state set above before the game draws on.
        RenderSystem.setShaderColor(1, 1, 1, 1);
        RenderSystem.depthMask(true);
        RenderSystem.disableBlend();
    }
}
