/*
 * Checks the splash screen's timing with an advert that fails. The main looper is advanced by hand
 * in three steps, at 2 s, at 4 s and then 10 s more. The start screen must appear in the second
 * step, the splash must finish, and no second start may follow.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RailwaySplash;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

public class LaunchTest extends AppTest {

    @Test
    public void splashHandsOnToTheStartScreenOnceItsAdFails() throws Exception {
        RailwaySplash splash = Robolectric.setupActivity(RailwaySplash.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // At 2 s the hand-over has not happened yet.
        assertNull(shadowOf(splash).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Between 2 and 4 s the start screen is started and the splash is finishing.
        assertEquals(Start_Activity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // The 10 s timer finds the hand-over done and starts nothing more.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }
}
