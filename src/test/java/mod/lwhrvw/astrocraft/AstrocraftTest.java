/*
 * Drives Astrocraft.renderSky one frame at a time with a chosen world time, height and spyglass
 * state. It then reads back each draw recorded by class_286, telling deep-sky quads from meteor
 * lines by their draw mode. The client's world, player and draw list are static and shared, so
 * frame resets them first.
 */
package mod.lwhrvw.astrocraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mod.lwhrvw.astrocraft.deepsky.DSO;
import mod.lwhrvw.astrocraft.deepsky.DSRenderer;
import mod.lwhrvw.astrocraft.meteors.Meteor;
import mod.lwhrvw.astrocraft.meteors.MeteorGenerator;

import net.minecraft.class_286;
import net.minecraft.class_293;
import net.minecraft.class_310;
import net.minecraft.class_4184;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.joml.Matrix4f;
import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/* The sky hook, as the stand-in game's Main calls it */
class AstrocraftTest {
    /**
     * Returns a copy because the next frame clears DRAWS.
     */
    static List<class_286.Draw> frame(long timeOfDay, float tickDelta, double y, boolean spyglass) {
        class_310.method_1551().field_1687 = new class_638(timeOfDay);
        class_310.method_1551().field_1724 = new class_746(y, spyglass);
        class_286.DRAWS.clear();
        Astrocraft.renderSky(new Matrix4f(), tickDelta);
        return List.copyOf(class_286.DRAWS);
    }

    // The deep-sky draws of a frame by the name in their texture
    static Map<String, class_286.Draw> deepSky(List<class_286.Draw> draws) {
        // Keys each draw by file name: a path a/b/orion.png gives orion, and a repeated name keeps
        // the later draw.
        Map<String, class_286.Draw> byName = new HashMap<>();
        for (class_286.Draw draw: draws) {
            if (draw.buffer().drawMode() == class_293.class_5596.field_27382)
                byName.put(draw.texture().method_12832().replaceAll(".*/|\\.png", ""), draw);
        }
        return byName;
    }

    @Test
    void deepSkyObjectsAreDrawnUnderTheMagnitudeLimitAndFadeWithDaylightAndHeight() {
        // 18000 is midnight, where visibility is 1, and y = 64 is below the height where space
        // starts to count.
        Map<String, class_286.Draw> night = deepSky(frame(18000, 0, 64, false));
        for (String name: List.of("andromeda", "orion", "lagoon", "lmc", "smc")) {
            assertTrue(night.get(name).textureFound(), name);
            assertEquals(4, night.get(name).buffer().vertices().size());
        }
        // The crab is left out at the default limit and is drawn once the spyglass bonus applies.
        assertFalse(night.containsKey("crab"));
        assertTrue(deepSky(frame(18000, 0, 64, true)).containsKey("crab"));

        // Red is 0.5 at night near the ground, 1 at y = 640, and 0 at noon, where the star
        // brightness clamps to 0.
        assertEquals(0.5f, night.get("orion").colour()[0], 1e-4);
        assertEquals(1.0f, deepSky(frame(18000, 0, 640, false)).get("orion").colour()[0], 1e-4);
        assertEquals(0.0f, deepSky(frame(6000, 0, 64, false)).get("orion").colour()[0]);
    }

    @Test
    void anAddedObjectIsDrawnOnTheNextFrame() {
        DSRenderer.add(new DSO("added", 1.0, 10, 10, 0, 0, 0));
        // Zero sizes give brightness 0 (see DSOTest), so the object is drawn but with alpha 0.
        assertEquals(0.0f, deepSky(frame(18000, 0, 64, false)).get("added").colour()[3]);
    }

    @Test
    void aNightOfThePerseidsDrawsMeteorLines() {
        int lines = 0;
        // 3378000 = 140 × 24000 + 18000 is a midnight with a tropical angle of about 138.8, which
        // is inside the Perseids' window; 800 frames cover 400 ticks.
        for (int frame = 0; frame < 800; frame++) {
            final float tickDelta = frame % 2 * 0.5f;
            final double time = 3378000 + frame / 2 + tickDelta;
            for (class_286.Draw draw: frame(3378000 + frame / 2, tickDelta, 64, false)) {
                if (draw.buffer().drawMode() != class_293.class_5596.field_29344) continue;
                // Asked at the same time renderSky used, so it matches what the frame drew.
                List<Meteor> active = MeteorGenerator.getActive(time);
                List<float[]> vertices = draw.buffer().vertices();
                assertEquals(2 * active.size(), vertices.size());
                for (int i = 0; i < vertices.size(); i += 2) {
                    // Index 6 is alpha, after x, y, z and red, green, blue, so each line fades
                    // from nothing.
                    assertEquals(0.0f, vertices.get(i)[6]);
                    assertTrue(vertices.get(i + 1)[6] > 0);
                }
                for (Meteor meteor: active) {
                    assertTrue(meteor.getStart() <= time);
                }
                lines++;
            }
        }
        assertTrue(lines > 0);
    }

    static String resource(String name) throws Exception {
        try (InputStream in = AstrocraftTest.class.getClassLoader().getResourceAsStream(name)) {
            // ISO-8859-1 maps each byte to one char, so class-file bytes can be searched as text.
            return new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        }
    }

    static String find(String regex, String text) {
        Matcher matcher = Pattern.compile(regex).matcher(text);
        assertTrue(matcher.find(), regex);
        return matcher.group(1);
    }

    @Test
    void theMixinNamedByTheModJoinsItToTheGamesSkyRendering() throws Exception {
        // The first entry in fabric.mod.json's mixins list names the config, and its package plus
        // its first client entry name the class.
        final String mixins = resource(find("\"mixins\":\\s*\\[\\s*\"([^\"]+)\"", resource("fabric.mod.json")));
        final String name = find("\"package\":\\s*\"([^\"]+)\"", mixins) + "."
            + find("\"client\":\\s*\\[\\s*\"([^\"]+)\"", mixins);
        // Mixin's annotations are kept in the class file only
        final String bytecode = resource(name.replace('.', '/') + ".class");
        assertTrue(bytecode.contains("Lnet/minecraft/class_761;") && bytecode.contains("method_3257"));

        // The handler is looked up by its exact parameters, so any change to its signature fails
        // here.
        Method handler = Class.forName(name).getDeclaredMethod("afterRenderSky", Matrix4f.class, Matrix4f.class,
            float.class, class_4184.class, boolean.class, Runnable.class, CallbackInfo.class);
        handler.setAccessible(true);
        // This frame sets the world and player; its draws are then cleared so that only the
        // handler's draws count.
        frame(18000, 0, 64, false);
        class_286.DRAWS.clear();
        Object renderer = Class.forName(name).getDeclaredConstructor().newInstance();
        handler.invoke(renderer, new Matrix4f(), new Matrix4f(), 0f, new class_4184(), false, (Runnable)() -> {},
            new CallbackInfo("method_3257", false));
        assertTrue(deepSky(class_286.DRAWS).containsKey("andromeda"));
    }
}
