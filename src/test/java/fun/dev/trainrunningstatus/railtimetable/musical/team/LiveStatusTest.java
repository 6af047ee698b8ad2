/*
 * Robolectric tests of the live status search screen and its result screen for train 12627.
 * KARNATAKA lists the expected rows. result, rows and current turn a search into strings that can
 * be compared with it. The first test loads the API's runs for yesterday, today and tomorrow and
 * switches between them with the radio buttons. The second points the API link at a URL that
 * fails, so the result comes from the status page. That outcome depends on the clock and is
 * accepted either way. The third starts offline and follows both answers of the connect dialog.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.ListView;

import app.main.StationTimelineAdapter;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatus;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.LiveStatusResult;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalTime;

public class LiveStatusTest extends TrainTest {

    // 12627's stops (Trains_Data33.db names, the stand-in's schedule): name, scheduled arrival and departure, platform.
    static final String[] KARNATAKA = {"KSR BENGALURU|SRC|19:20|1", "YELAHANKA JN|19:43|19:45|2", "DHARMAVARAM JN|22:33|22:35|1",
            "GUNTAKAL JN|00:50|01:00|3", "SOLAPUR JN|07:25|07:35|1", "BHOPAL JN|01:30|01:40|2",
            "VIRANGANA LAKSHMIBAI JHANSI JN|05:42|05:50|1", "AGRA CANTT|08:53|08:55|2", "NEW DELHI|12:40|DST|8"};

    /** The live status screen, the train typed and submitted: the result screen it opened, loaded. */
    static LiveStatusResult result(String train) throws Exception {
        LiveStatus screen = fromMenu(R.id.btn_live_status);
        screen.trainNameInput.setText(train);
        press(screen, "Search");
        LiveStatusResult r = next(screen);
        // The text typed is passed on as the "src" extra, so a selected suggestion is the whole
        // "NAME - NUMBER" string.
        assertEquals(train, r.getIntent().getStringExtra("src"));
        // The progress bar going GONE is taken as the sign that loading has ended, by data or by
        // error.
        waitUntil(() -> r.progressBar.getVisibility() == View.GONE);
        return r;
    }

    /** The row views the list shows: "name|sch arr|sch dep|pf", the current station's row marked "*". */
    static String[] rows(LiveStatusResult r) {
        ListView list = r.findViewById(R.id.livestatus_lv);
        String[] rows = new String[list.getAdapter().getCount()];
        for (int i = 0; i < rows.length; i++) {
            // A null convertView makes the adapter build a fresh row for each position, so no row
            // reuse mixes up the pointer's visibility.
            View v = list.getAdapter().getView(i, null, list);
            rows[i] = (v.findViewById(R.id.pointer).getVisibility() == View.VISIBLE ? "*" : "") + text(v, R.id.lslv_station_name)
                    + "|" + text(v, R.id.lslv_sch_arrival) + "|" + text(v, R.id.lslv_sch_dep) + "|" + text(v, R.id.lslv_platform);
        }
        return rows;
    }

    /** The rows with the current-station mark taken off, and where the mark was (-1: none). */
    static int current(String[] rows) {
        int at = -1;
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].startsWith("*")) {
                // A second mark fails the test, so at most one row may be current. Marked entries
                // are stripped in the array passed in.
                assertEquals(-1, at);
                at = i;
                rows[i] = rows[i].substring(1);
            }
        }
        return at;
    }

    @Test
    public void theApiRunsOfYesterdayTodayAndTomorrowAreShownTodayFirst() throws Exception {
        LiveStatus screen = fromMenu(R.id.btn_live_status);
        screen.trainNameInput.setText("KARNATAKA EXPRESS");
        press(screen, "Search");
        assertEquals("Please select a train from the list", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        LiveStatusResult r = result("KARNATAKA EXPRESS - 12627");
        assertEquals("12627: KARNATAKA EXPRESS", r.titleView.getText().toString());
        assertEquals(View.VISIBLE, r.listCard.getVisibility());
        assertEquals(View.GONE, r.errorText.getVisibility());
        // The API yields three runs, held as yesterday (0), today (1) and tomorrow (2).
        assertEquals(3, r.dayResults.size());
        assertTrue(r.todayRadio.isChecked());
        ListView list = r.findViewById(R.id.livestatus_lv);
        // The adapter must hold the same list object as today's result, not a copy.
        assertSame(r.dayResults.get(1), ((StationTimelineAdapter) list.getAdapter()).stations);
        String[] rows = rows(r);
        // The mark is stripped here but its place is not checked, since where today's run stands
        // depends on the clock.
        current(rows);
        assertEquals(String.join("\n", KARNATAKA), String.join("\n", rows));
        shot(r, "live_status_api");

        // Tomorrow's run has not left: it stands at its source. Yesterday's left at 19:20 (+ under 15 min delay).
        r.tomorrowRadio.performClick();
        assertSame(r.dayResults.get(2), ((StationTimelineAdapter) list.getAdapter()).stations);
        rows = rows(r);
        // Tomorrow's run is marked at its first row.
        assertEquals(0, current(rows));
        assertEquals(String.join("\n", KARNATAKA), String.join("\n", rows));
        r.yesterdayRadio.performClick();
        assertSame(r.dayResults.get(0), ((StationTimelineAdapter) list.getAdapter()).stations);
        // Yesterday's run is marked past its first row.
        assertTrue(current(rows(r)) > 0);
        r.todayRadio.performClick();
        assertSame(r.dayResults.get(1), ((StationTimelineAdapter) list.getAdapter()).stations);
    }

    @Test
    public void whenTheApiFailsTheStatusPageIsScraped() throws Exception {
        // An API link the stand-in answers 404: the page of today's run is read instead.
        RuntimeEnvironment.getApplication().getSharedPreferences("fun.dev.trainrunningstatus.railtimetable.musical.team",
                Context.MODE_PRIVATE).edit().putString("link_newlivestatus", "https://api.indianrails.in/v1/newlivestatus/none").commit();
        LocalTime before = LocalTime.now();
        LiveStatusResult r = result("KARNATAKA EXPRESS - 12627");
        LocalTime after = LocalTime.now();
        assertEquals(0, r.dayResults.size());
        // If the load ran across midnight, the later reading is earlier than the first, and either
        // branch is accepted.
        boolean midnight = after.isBefore(before);
        if (r.listCard.getVisibility() == View.VISIBLE) {
            // Today's run has left KSR BENGALURU (19:20 + a delay under 15 min).
            assertTrue(midnight || !after.isBefore(LocalTime.of(19, 20)));
            assertEquals(View.GONE, r.errorText.getVisibility());
            String[] rows = rows(r);
            int at = current(rows);
            assertEquals(String.join("\n", KARNATAKA), String.join("\n", rows));
            View row = ((ListView) r.findViewById(R.id.livestatus_lv)).getAdapter().getView(at, null, null);
            String status = text(row, R.id.live_status);
            // The status line has one of three forms, each naming the station on the marked row.
            assertTrue(status, status.matches("Currently (at|departed from|reached) " + KARNATAKA[at].split("\\|")[0]));
            shot(r, "live_status_page");
        } else {
            // 19:35 is the 19:20 departure plus the 15-minute bound on the delay.
            assertTrue(midnight || before.isBefore(LocalTime.of(19, 35)));
            assertEquals(View.VISIBLE, r.errorText.getVisibility());
            assertEquals("Train has Not Started from its source station.", r.errorText.getText().toString());
            shot(r, "live_status_not_started");
        }
        // Without the API's days the radio buttons change nothing.
        Object adapter = ((ListView) r.findViewById(R.id.livestatus_lv)).getAdapter();
        r.tomorrowRadio.performClick();
        // The adapter is compared by identity: the tap must not install a new one.
        assertSame(adapter, ((ListView) r.findViewById(R.id.livestatus_lv)).getAdapter());
    }

    @Test
    public void offlineTheResultAsksToConnectYesChecksAgainNoLeaves() throws Exception {
        // The network is cut before the screen opens, so the result screen meets it on its first
        // load.
        online(false);
        LiveStatus screen = fromMenu(R.id.btn_live_status);
        screen.trainNameInput.setText("KARNATAKA EXPRESS - 12627");
        press(screen, "Search");
        LiveStatusResult r = next(screen);
        AlertDialog ask = dialog();
        assertEquals("Unable to reach network\n\nplease connect your device to internet?", message(ask));
        // Yes checks again; still offline, it shows a new dialog rather than reusing the first.
        AlertDialog again = answer(ask, AlertDialog.BUTTON_POSITIVE);
        assertTrue(again != ask && again.isShowing());
        answer(again, AlertDialog.BUTTON_NEGATIVE);
        // No closes the result screen.
        assertTrue(r.isFinishing());
    }
}
