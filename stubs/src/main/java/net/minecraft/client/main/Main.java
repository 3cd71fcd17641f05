package net.minecraft.client.main;

import mod.lwhrvw.astrocraft.Astrocraft;

import net.minecraft.class_286;
import net.minecraft.class_310;
import net.minecraft.class_638;
import net.minecraft.class_746;

import org.joml.Matrix4f;

/* Stand-in for the game's Main: sets up the client's world and player, then draws the sky frame by frame
 * as the game does through WorldRendererMixin, and prints what each frame draws.
 * Usage: Main <timeOfDay> [frames] [y] [spyglass] */
public class Main {
    public static void main(String[] args) {
        final long timeOfDay = Long.parseLong(args[0]);
        final int frames = args.length > 1 ? Integer.parseInt(args[1]) : 1;
        class_310 client = class_310.method_1551();
        client.field_1687 = new class_638(timeOfDay);
        client.field_1724 = new class_746(args.length > 2 ? Double.parseDouble(args[2]) : 64,
            args.length > 3 && args[3].equals("spyglass"));
        // Frames are half a tick apart
        for (int frame = 0; frame < frames; frame++) {
            // The time is set directly each frame, where the game advances it by ticks: frame 3
            // from 1000 runs at 1001 plus 0.5.
            client.field_1687.timeOfDay = timeOfDay + frame / 2;
            final float tickDelta = frame % 2 * 0.5f;
            Astrocraft.renderSky(new Matrix4f(), tickDelta);
            System.out.println("frame at " + (client.field_1687.timeOfDay + tickDelta));
            for (class_286.Draw draw: class_286.DRAWS) {
                System.out.println("  " + draw);
            }
            class_286.DRAWS.clear();
        }
    }
}
