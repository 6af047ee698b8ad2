/*
 * Tests the time table screen through both menu pickers. pick types a partial train name and
 * expects a refusal, then the full label, and waits for the schedule to load. rows renders every
 * schedule row in the same pipe-separated form as HOWRAH. The tests check the schedule, the
 * running days and the live status link, the train kept between the pickers, and the dialogs for
 * missing data and no network.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.recyclerview.widget.RecyclerView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatusResult;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.TimeTable;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class TimeTableTest extends TrainTest {

    // The stand-in's schedule of 12301 (runs MON-SAT): station, arrival, departure, halt, km, platform, day.
    static final String[] HOWRAH = {"HOWRAH JN|Source|16:50|-|0|9|1", "ASANSOL JN|19:03|19:05|2 min|200|5|1",
            "DHANBAD JN|19:57|20:02|5 min|259|2|1", "GAYA JN|22:32|22:35|3 min|458|1|1",
            "PT DEEN DAYAL UPADHYAYA JN|01:30|01:40|10 min|661|3|2", "PRAYAGRAJ JN|03:32|03:35|3 min|814|4|2",
            "KANPUR CENTRAL|05:25|05:30|5 min|1007|1|2", "NEW DELHI|10:00|Destination|-|1447|14|2"};
    /**
     * Monday to Sunday, so index i < 6 means a day from MON to SAT.
     */
    static final int[] DAYS = {R.id.mon, R.id.tue, R.id.wed, R.id.thu, R.id.fri, R.id.sat, R.id.sun};

    /** A train picker (time table or route schedule): a train not from the list, then the given one. */
    static TimeTable pick(int menuButton, String train) throws Exception {
        Activity picker = fromMenu(menuButton);
        AutoCompleteTextView input = picker.findViewById(R.id.trainname);
        // The first eight characters, e.g. "HOWRAH R", match no list entry and must be refused.
        input.setText(train.substring(0, 8));
        press(picker, "Search");
        assertEquals("Please select a train from the list", ShadowToast.getTextOfLatestToast());
        // The refusal shows a toast and starts nothing.
        assertNull(shadowOf(picker).getNextStartedActivity());
        input.setText(train);
        press(picker, "Search");
        TimeTable t = next(picker);
        // Hiding the progress bar marks the schedule as loaded.
        waitUntil(() -> t.progressBar.getVisibility() == View.GONE);
        return t;
    }

    /** The schedule rows as the list binds them. */
    static String rows(TimeTable t) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = t.scheduleList.getAdapter();
        StringBuilder sb = new StringBuilder();
        // Each row is bound into a fresh holder, so no layout pass is needed.
        for (int i = 0; i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(t.scheduleList, 0);
            a.bindViewHolder(h, i);
            for (int id : new int[]{R.id.station, R.id.arr, R.id.dep, R.id.halt, R.id.dist, R.id.platform, R.id.day})
                sb.append(id == R.id.station ? (i == 0 ? "" : "\n") : "|").append(text(h.itemView, id));
        }
        return sb.toString();
    }

    @Test
    public void theTimeTablePickerShowsTheScheduleAndRunningDaysAndOpensLiveStatus() throws Exception {
        TimeTable t = pick(R.id.btn_time_table, "HOWRAH RAJDHANI - 12301");
        assertEquals("HOWRAH RAJDHANI - 12301", text(t, R.id.trainname));
        assertEquals(String.join("\n", HOWRAH), rows(t));
        Drawable.ConstantState green = t.getDrawable(R.drawable.ovel_green).getConstantState();
        for (int i = 0; i < 7; i++) {
            Drawable day = t.findViewById(DAYS[i]).getBackground();
            // Drawables from one resource share a ConstantState, so identity of that state means a
            // green day; MON to SAT must be green and SUN not.
            assertEquals("day " + i, i < 6, day != null && day.getConstantState() == green);
        }
        shot(t, "time_table");

        assertEquals(View.VISIBLE, t.liveStatusButton.getVisibility());
        t.liveStatusButton.performClick();
        Intent live = shadowOf(t).getNextStartedActivity();
        assertEquals(LiveStatusResult.class.getName(), live.getComponent().getClassName());
        // The live status screen gets the full train label as the "src" extra.
        assertEquals("HOWRAH RAJDHANI - 12301", live.getStringExtra("src"));
    }

    @Test
    public void theRouteSchedulePickerOpensTheSameTimeTableAndKeepsTheLastTrain() throws Exception {
        TimeTable t = pick(R.id.btn_route_schedule, "KARNATAKA EXPRESS - 12627");
        assertEquals("KARNATAKA EXPRESS - 12627", text(t, R.id.trainname));
        assertTrue(rows(t).startsWith("KSR BENGALURU|Source|19:20|-|0|1|1\nYELAHANKA JN|19:43|19:45|2 min|14|2|1\n"));
        // The train reaches its last station on day 3, 2482 km from its source.
        assertTrue(rows(t).endsWith("\nNEW DELHI|12:40|Destination|-|2482|8|3"));
        for (int day : DAYS)
            assertTrue(t.findViewById(day).getBackground() != null);
        // Both pickers refill the field with the train last chosen in either.
        assertEquals("KARNATAKA EXPRESS - 12627", text(fromMenu(R.id.btn_time_table), R.id.trainname));
    }

    @Test
    public void noScheduleOrNoNetworkGiveDialogsWhoseButtonsRetryOrLeave() throws Exception {
        // No train stored yet: the default number, with no name part, is asked for.
        TimeTable t = Robolectric.buildActivity(TimeTable.class).setup().get();
        // With no stored train the screen fetches at once and reports the failure in a dialog.
        waitUntil(() -> dialog() != null);
        assertEquals("12963", t.trainCode);
        AlertDialog first = dialog();
        assertEquals("No data is available for this train.", message(first));
        answer(first, AlertDialog.BUTTON_NEGATIVE);
        // Only a train of the list gets through the pickers; one the server does not know has no schedule.
        RuntimeEnvironment.getApplication().getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team",
                Context.MODE_PRIVATE).edit().putString("traincode", "NO SUCH TRAIN - 99999").commit();
        t = Robolectric.buildActivity(TimeTable.class).setup().get();
        // Waiting for a dialog other than first makes sure this one comes from the new screen.
        waitUntil(() -> dialog() != first);
        AlertDialog none = dialog();
        assertEquals("No data is available for this train.", message(none));
        answer(none, AlertDialog.BUTTON_POSITIVE);
        // Retry fetches again and shows the same message in a new dialog; the live status button
        // stays hidden.
        waitUntil(() -> dialog() != none);
        assertEquals("No data is available for this train.", message(dialog()));
        assertEquals(View.GONE, t.liveStatusButton.getVisibility());
        answer(dialog(), AlertDialog.BUTTON_NEGATIVE);
        assertTrue(t.isFinishing());

        online(false);
        t = Robolectric.buildActivity(TimeTable.class).setup().get();
        // Offline, the network question shows right away, without a wait.
        AlertDialog ask = dialog();
        assertEquals("Unable to reach network\n\nplease connect your device to internet?", message(ask));
        AlertDialog again = answer(ask, AlertDialog.BUTTON_POSITIVE);
        assertTrue(again != ask && again.isShowing());
        answer(again, AlertDialog.BUTTON_NEGATIVE);
        // No on the network question finishes the screen.
        assertTrue(t.isFinishing());
    }
}
