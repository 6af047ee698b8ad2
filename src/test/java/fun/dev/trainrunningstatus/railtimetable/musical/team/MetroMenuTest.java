/*
 * Checks that the metro menu, reached through the start screen's metro button, sends each of its
 * four city buttons to its own city screen, then saves a picture of the menu.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.MetroActivity;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;

import org.junit.Test;

public class MetroMenuTest extends MetroTest {

    @Test
    public void eachButtonOpensItsCity() throws Exception {
        Activity menu = fromStart(R.id.btn_metro);
        assertEquals(MetroActivity.class, menu.getClass());
        // buttons and cities are paired by index, so buttons[i] must open cities[i]; reordering
        // one array means reordering the other. The Mumbai button leads to MetroTrainActivity.
        int[] buttons = {R.id.btn_hyderabad, R.id.btn_bangalore, R.id.btn_kolkata, R.id.btn_mumbai};
        Class<?>[] cities = {HyderabadMetro.class, BangaloreMetro.class, KolkataMetro.class, MetroTrainActivity.class};
        for (int i = 0; i < 4; i++) {
            menu.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each pass sees
            // only the screen its own click started.
            assertEquals(cities[i].getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        }
        settle();
        screenshot(menu, "metro_menu");
    }
}
