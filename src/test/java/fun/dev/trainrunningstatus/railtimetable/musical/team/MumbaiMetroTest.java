/*
 * Drives the Mumbai metro search screen and checks what it produces. search picks stations by
 * spinner position and a fixed morning hour, presses search and waits for the progress dialog to
 * close. The tests then check the result screen's summary and its rows of trains, the same hour
 * under a Japanese locale, and the dialog shown for identical stations.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainActivity;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.mumbai.MetroTrainResultActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalTime;

public class MumbaiMetroTest extends MetroTest {

    /** Searches the 9:00 AM – 10:00 AM trains between two spinner positions. */
    static MetroTrainActivity search(int from, int to) throws Exception {
        // city reaches this screen through the start screen and the metro menu.
        MetroTrainActivity m = city(R.id.btn_mumbai);
        m.fromSpinner.setSelection(from);
        m.toSpinner.setSelection(to);
        // Position 3 must be the 9 to 10 AM slot; the label check makes a change in the slot list
        // fail here rather than in the train times later on.
        m.timeSpinner.setSelection(3);
        assertEquals("9:00 AM \u2013 10:00 AM", m.timeSpinner.getSelectedItem());
        m.searchButton.performClick();
        // The progress dialog closing marks the search as done, so callers can look for the screen
        // it started.
        waitUntil(() -> !m.progressDialog.isShowing());
        return m;
    }

    @Test
    public void trainsFaresAndTimeForAnHour() throws Exception {
        // Spinner positions 6 and 0 are the stations named in the heading checked next.
        MetroTrainResultActivity r = next(search(6, 0)); // Ghatkopar -> Airport Road
        // stand-in: km 11.4 -> 6.0, 90 s a km and 30 s at each of the 4 stops between: 606 s
        assertEquals("Ghatkopar to Airport Road", text(r, R.id.station_name));
        // summary and ids are paired by index: the label view of each pair shows the first string
        // and the value view the second. The 606 s of the note above show as 11 min, so a part
        // minute counts as a whole one.
        String[][] summary = {{"Travel", "Ghatkopar to Airport Road"}, {"Distance", "5.4 km"}, {"Time", "11 min"},
                {"Token Fare", "Rs 30"}, {"Card Fare", "Rs 27"}};
        int[][] ids = {{R.id.txttravel, R.id.txttravel_val}, {R.id.txtdistance, R.id.txtdistance_val},
                {R.id.txttime, R.id.txttime_val}, {R.id.txttoken, R.id.txttoken_val}, {R.id.txtcard, R.id.txtcard_val}};
        for (int i = 0; i < 5; i++) {
            assertEquals(summary[i][0], text(r, ids[i][0]));
            assertEquals(summary[i][1], text(r, ids[i][1]));
        }
        // trains leave Ghatkopar every 4 minutes in the morning peak, the hour's first at 09:02
        RecyclerView.Adapter<RecyclerView.ViewHolder> trains = r.routesList.getAdapter();
        // The hour holds 15 departures: 09:02 + 4 × 14 = 09:58 is the last, and the next, 10:02,
        // falls outside the hour.
        assertEquals(15, trains.getItemCount());
        for (int i = 0; i < 15; i++) {
            // Each row is created and bound straight through the adapter, so the RecyclerView
            // needs no layout pass.
            RecyclerView.ViewHolder holder = trains.createViewHolder(r.routesList, 0);
            trains.bindViewHolder(holder, i);
            View row = holder.itemView;
            // Row i leaves at 09:02 plus 4·i minutes, e.g. row 3 at 09:14.
            LocalTime leaves = LocalTime.of(9, 2).plusMinutes(4 * i);
            assertEquals("From : Ghatkopar", text(row, R.id.txtFrom));
            assertEquals("To : Versova", text(row, R.id.txtTo));
            assertEquals("Speed : Slow", text(row, R.id.txtSpeed));
            assertEquals("Cars : 4", text(row, R.id.txtCars));
            // LocalTime prints HH:mm when its seconds are zero, so row 3 expects "(09:14)".
            assertEquals("(" + leaves + ")", text(row, R.id.txtfromtime));
            assertEquals("(" + leaves.plusMinutes(10) + ")", text(row, R.id.txttotime));
            assertEquals(View.GONE, row.findViewById(R.id.txtinfo).getVisibility());
        }
        settle();
        screenshot(r, "mumbai_trains");
    }

    /** On a phone in another language the hour picked is still the one searched. */
    @Test
    @Config(qualifiers = "ja")
    public void hourInAnotherLanguage() throws Exception {
        // search still asserts the English label of the slot, so this test also requires the hour
        // list to stay unchanged in Japanese.
        MetroTrainResultActivity r = next(search(6, 0));
        RecyclerView.Adapter<RecyclerView.ViewHolder> trains = r.routesList.getAdapter();
        assertEquals(15, trains.getItemCount());
        RecyclerView.ViewHolder holder = trains.createViewHolder(r.routesList, 0);
        trains.bindViewHolder(holder, 0);
        assertEquals("(09:02)", text(holder.itemView, R.id.txtfromtime));
    }

    @Test
    public void sameStationsHaveNoService() throws Exception {
        // The same spinner position at both ends asks for a trip from a station to itself.
        MetroTrainActivity m = search(6, 6);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Service Unavailable.", shadowOf(dialog).getMessage());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        // Dismissing the dialog must leave the user on the search screen, with no result screen
        // started.
        assertNull(shadowOf(m).getNextStartedActivity());
    }
}
