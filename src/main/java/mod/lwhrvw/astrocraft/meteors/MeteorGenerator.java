package mod.lwhrvw.astrocraft.meteors;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Random;

import mod.lwhrvw.astrocraft.Astrocraft;

import org.joml.Vector3d;

public class MeteorGenerator {
    /**
     * A fixed seed makes the sequence reproducible.
     */
    private static Random rand = new Random("METEOR".hashCode()); // Reseeded for each night in genForNight

    /* Generate Meteors for the night (actually for the minecraft day)
     *
     * Random meteor trails will be generated for the upcoming minecraft day,
     * which will then be drawn using a pointer and simple time management. In
     * this way, the generation work can be done up-front and then can be used
     * easily with no further calculations.
     */

    private static ArrayList<Meteor> queue = new ArrayList<Meteor>();
    private static int queuePointer = 0;
    private static ArrayList<Meteor> active = new ArrayList<Meteor>();
    /**
     * This is 0 before any generation, so shouldGenForNight reports false throughout day number 0.
     */
    private static long lastDay = 0;

    // Return a random double on range [-1, 1)
    private static double randomSignedDouble() {
        return rand.nextDouble(-1.0, 1.0);
    }

    // Return a random vector inside the unit cube
    private static Vector3d randomVector3d() {
        // The components are not normalised, so directions are not uniform over the sphere.
        return new Vector3d(randomSignedDouble(), randomSignedDouble(), randomSignedDouble());
    }

    // Generate a random meteor with a random radiant (not using a shower)
    private static Meteor genSporadic(double time) {
        Vector3d radiant = randomVector3d();
        return genRandom(time, radiant);
    }

    // Generate a random meteor from the given radiant and start time
    private static Meteor genRandom(double time, Vector3d radiant) {
        double alpha = rand.nextDouble();
        Vector3d direction = randomVector3d();
        return new Meteor(time, alpha, radiant, direction);
    }

    // Pick a random start time within the 24000 ticks starting at the noon
    // that began the current day number.
    private static double randomStartTime() {
        // For example, lastDay 1 gives start times in [6000, 30000), which matches the ticks that
        // calcToday maps to day 1.
        return 24000 * lastDay - 18000 + 24000 * rand.nextDouble();
    }

    public static long calcToday() {
        // Shifted by 18000 ticks so that the day number changes at noon.
        return (Astrocraft.getWorldTime() + 18000) / 24000;
    }

    // Return true if the day number differs from the cached day
    public static boolean shouldGenForNight() {
        final long today = calcToday();
        return today != lastDay;
    }

    public static void sortMeteors(ArrayList<Meteor> ls) {
        // The sort must be ascending because popMeteor stops at the first meteor that hasn't
        // begun.
        ls.sort(new Comparator<Meteor>() {
            @Override
            public int compare(Meteor left, Meteor right) {
                return left.getStart() > right.getStart() ? 1 : left.getStart() < right.getStart() ? -1 : 0;
            }
        });
    }

    // Create a queue of meteors for the upcoming night,
    public static void genForNight() {
        final double MINSPERDAY = 4.0;
        lastDay = calcToday();
        // Seeding by day number means regenerating on the same day reproduces the same meteors.
        rand = new Random("METEOR".hashCode() + lastDay); // Seed, but plus the night number so it's different each night
        queue.clear();
        // Meteors still in flight when the day number changes are dropped.
        active.clear();

        // Generate meteors specific to each active shower, based on its current intensity.
        for (MeteorShower shower: MeteorShower.SHOWERS) {
            if (shower.isActive()) {
                double intensity = shower.getIntensity();
                // For example, intensity 10 with totalMeteors 1 gives 40 meteors.
                long count = Math.round(intensity * MINSPERDAY * Astrocraft.CONFIG.totalMeteors);
                for (long i = 0; i < count; i++) {
                    // The radiant is taken at generation time, so it follows the tropical angle as
                    // it was then.
                    queue.add(genRandom(randomStartTime(), shower.getRadiant()));
                }
            }
        }

        // Add a bunch of sporadic ones
        long count = Math.round(Astrocraft.CONFIG.sporadicMeteors * MINSPERDAY * Astrocraft.CONFIG.totalMeteors);
        for (long i = 0; i < count; i++) {
            queue.add(genSporadic(randomStartTime()));
        }

        // Sort the results by start time
        sortMeteors(queue);
        // The pointer is reset only after sorting, so it indexes the sorted queue.
        queuePointer = 0;
    }

    // Pop the next meteor if it's time
    private static Meteor popMeteor(double time) {
        // The pointer only moves forward, so each queued meteor becomes active at most once.
        if (queuePointer >= queue.size()) return null;
        final Meteor meteor = queue.get(queuePointer);
        if (meteor.isBegun(time)) {
            queuePointer++;
            return meteor;
        }
        return null;
    }

    // Return a list of the meteors that are currently active
    public static ArrayList<Meteor> getActive(double time) {
        Meteor meteor;
        while ((meteor = popMeteor(time)) != null) {
            active.add(meteor);
        }
        // Iterate over a copy, because removing from active while iterating it would throw
        // ConcurrentModificationException.
        for (Meteor am: (ArrayList<Meteor>) active.clone()) {
            if (am.isFinished(time))
                active.remove(am);
        }
        // This returns the live list, which later calls change.
        return active;
    }
}
