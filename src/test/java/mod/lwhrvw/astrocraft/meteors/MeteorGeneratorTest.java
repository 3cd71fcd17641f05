/*
 * Checks the meteor generator through world time alone. A day's meteors are generated at its noon
 * and collected by sweeping getActive over the next 24000 ticks. The tests cover where the day
 * number changes, whether a day's meteors repeat exactly and are sorted, and when getActive lets
 * one go.
 */
package mod.lwhrvw.astrocraft.meteors;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.class_310;
import net.minecraft.class_638;

import org.junit.jupiter.api.Test;

class MeteorGeneratorTest {
    static void setWorldTime(long time) {
        class_310.method_1551().field_1687 = new class_638(time);
    }

    // Generates the meteors of a day at its noon, in the order getActive first returns them
    static List<Meteor> meteorsOfDay(long day) {
        // The noon that begins the day by calcToday: day 141 gives 3,366,000.
        final long noon = 24000 * day - 18000;
        setWorldTime(noon);
        MeteorGenerator.genForNight();
        // Keeps the order in which meteors are first seen and drops any meteor seen again on a
        // later step.
        Set<Meteor> seen = new LinkedHashSet<>();
        // Steps shorter than the shortest meteor, so that none is missed
        for (double time = noon; time < noon + 24000; time += 0.25) {
            // A step of 0.25 ticks is below the 0.35-tick duration floor that MeteorTest shows.
            seen.addAll(MeteorGenerator.getActive(time));
        }
        return new ArrayList<>(seen);
    }

    static List<Double> startsInDay(List<Meteor> meteors, long day) {
        // Starts are given as offsets from the day's noon, so lists from different days can be
        // compared.
        return meteors.stream().map(meteor -> meteor.getStart() - (24000 * day - 18000)).toList();
    }

    @Test
    void theDayNumberChangesAtNoon() {
        setWorldTime(5999);
        assertEquals(0, MeteorGenerator.calcToday());
        setWorldTime(6000);
        assertEquals(1, MeteorGenerator.calcToday());
    }

    @Test
    void aDaysMeteorsAreReproducibleSortedAndOtherOnAnotherDay() {
        final List<Double> starts = startsInDay(meteorsOfDay(141), 141);
        assertFalse(starts.isEmpty());
        assertEquals(starts, startsInDay(meteorsOfDay(141), 141));
        assertNotEquals(starts, startsInDay(meteorsOfDay(142), 142));
        for (int i = 1; i < starts.size(); i++) {
            assertTrue(starts.get(i - 1) <= starts.get(i));
        }
    }

    @Test
    void getActiveDropsAMeteorOnceItHasFinished() {
        final Meteor meteor = meteorsOfDay(141).get(0);
        // The world time is still this day's noon, so generating again gives the same meteors
        // after the sweep.
        MeteorGenerator.genForNight();
        // Meteors are matched by start, not by identity. The end is exclusive: at start plus
        // duration the meteor is gone.
        assertTrue(MeteorGenerator.getActive(meteor.getStart() + meteor.getDuration() / 2).stream()
            .anyMatch(active -> active.getStart() == meteor.getStart()));
        assertTrue(MeteorGenerator.getActive(meteor.getStart() + meteor.getDuration()).stream()
            .noneMatch(active -> active.getStart() == meteor.getStart()));
    }
}
