/*
 * Reaches the train menu through the start screen's btn_livetrain button, checks that it is a
 * TrainInfo and saves a "train_menu" screenshot, then clicks each of its six buttons on that same
 * menu activity and checks the class of the screen that next(menu) returns.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.FareCheck_Activity;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatus;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.RouteSchedule;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.SeatsCheck_Activity;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable_Activity;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TrainInfo;

import org.junit.Test;

public class TrainMenuTest extends TrainTest {

    @Test
    public void eachButtonOfTheTrainMenuOpensItsScreen() throws Exception {
        Activity menu = fromStart(R.id.btn_livetrain);
        assertEquals(TrainInfo.class, menu.getClass());
        shot(menu, "train_menu");
        // buttons and screens pair by index, so buttons[i] must open screens[i]; a new button
        // needs its screen at the same position, as btn_time_table at index 2 pairs with
        // TimeTable_Activity.
        int[] buttons = {R.id.btn_pnr_status, R.id.btn_live_status, R.id.btn_time_table, R.id.btn_route_schedule,
                R.id.btn_fare, R.id.btn_seats};
        Class<?>[] screens = {PnrStatus.class, LiveStatus.class, TimeTable_Activity.class, RouteSchedule.class,
                FareCheck_Activity.class, SeatsCheck_Activity.class};
        for (int i = 0; i < buttons.length; i++) {
            menu.findViewById(buttons[i]).performClick();
            assertEquals(screens[i], next(menu).getClass());
        }
    }
}
