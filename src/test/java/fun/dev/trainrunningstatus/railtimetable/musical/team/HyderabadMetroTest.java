/*
 * Robolectric tests of the Hyderabad metro search screen and the routes screen it opens. The
 * expected values come from SQL over hyderabadmetro.db rather than constants. Stations are chosen
 * through a list that opens over the screen when a field is tapped. open waits for the screen's
 * loading dialog to close before anything is picked. search chains two picks, the search tap and a
 * wait on the routes screen's own dialog. The last test replaces the database with an empty file
 * before the screen opens, to see how the pickers behave when there are no stations.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.HyderabadMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.hyderabad.MetroRoutes;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

public class HyderabadMetroTest extends MetroTest {

    /**
     * The query helper reads this file name, and the last test creates an empty database under it
     * through the application's database path before the screen opens.
     */
    static final String DB = "hyderabadmetro.db";

    static HyderabadMetro open() throws Exception {
        HyderabadMetro h = city(R.id.btn_hyderabad);
        // Picks made before the loading dialog closes would find an empty station list.
        waitUntil(() -> !h.progressDialog.isShowing());
        return h;
    }

    /** Taps the field, then the station in the list that opens over the screen. */
    @SuppressWarnings("unchecked")
    static void pick(HyderabadMetro h, View field, String station) {
        field.performClick();
        settle();
        ListView list = h.findViewById(R.id.stations_list_frag);
        // The row is found by its text through the adapter, so tests name stations instead of
        // counting positions.
        list.performItemClick(null, ((ArrayAdapter<String>) list.getAdapter()).getPosition(station), 0);
        settle();
    }

    static MetroRoutes search(HyderabadMetro h, String from, String to) throws Exception {
        pick(h, h.sourceSpinner, from);
        pick(h, h.destinationSpinner, to);
        h.searchButton.performClick();
        // The routes screen is the one the search tap started; its own progress dialog has to
        // close before its views hold the route.
        MetroRoutes r = next(h);
        waitUntil(() -> !r.progressDialog.isShowing());
        return r;
    }

    /** Stations S<from>..S<to> in the given column. */
    static String ids(String column, int from, int to) {
        // The first character is dropped and the rest is cast, so ids SId 3 to 21 gives "
        // CAST(substr(SId,2) AS INTEGER) BETWEEN 3 AND 21" and "S10" compares as 10, not as text.
        // The leading space lets it follow WHERE directly.
        return " CAST(substr(" + column + ",2) AS INTEGER) BETWEEN " + from + " AND " + to;
    }

    @Test
    public void routeWithDistanceTimeFareAndInterchanges() throws Exception {
        MetroRoutes r = search(open(), "KPHB Colony", "Malakpet"); // S3 -> S21
        assertEquals("KPHB Colony -> Malakpet", r.stationNameView.getText().toString());
        List<String[]> names = query(DB, "SELECT SNameEnglish FROM STATIONS WHERE" + ids("SId", 3, 21));
        ListView route = r.findViewById(R.id.metro_routes_lv);
        // S3 to S21 inclusive is 21 - 3 + 1 = 19 stations.
        assertEquals(19, route.getAdapter().getCount());
        for (int i = 0; i < 19; i++) {
            assertEquals(names.get(i)[0], text(row(route, i), R.id.bus_no));
        }
        // legs S3-S4 .. S20-S21; halts at S4 .. S20
        String[] sums = query(DB, "SELECT round(sum(DistanceInKms),2), sum(TimeInSec) + (SELECT sum(HaltTimeInSec)"
                + " FROM STATIONS WHERE" + ids("SId", 4, 20) + ") FROM TIME_N_DISTANCE_B_W_STATIONS WHERE"
                + ids("FromStationId", 3, 20)).get(0);
        assertEquals(sums[0], r.distanceView.getText().toString());
        // The total in seconds is shown in minutes, rounded half up: 1830 s gives 30.5, which
        // shows as "31".
        assertEquals(String.valueOf(Math.round(Integer.parseInt(sums[1]) / 60.0)), r.timeView.getText().toString());
        // The fare is the row of the band whose from and to distances enclose the route's summed
        // distance, both ends inclusive.
        String fare = query(DB, "SELECT FareInRupees FROM TRAIN_FARE WHERE FromDistanceInKms <= " + sums[0]
                + " AND " + sums[0] + " <= ToDistanceInKms").get(0)[0];
        assertEquals(r.getString(R.string.Rs) + fare, r.fareView.getText().toString());
        // Ameerpet and MG Bus Station lie between the ends
        assertEquals(View.VISIBLE, r.interchangeCard.getVisibility());
        assertEquals("2", r.switchesView.getText().toString());
        assertEquals("Interchange at Ameerpet station", text(row(r.interchangeList, 0), R.id.interchange_station));
        assertEquals("Interchange at MG Bus Station station", text(row(r.interchangeList, 1), R.id.interchange_station));
        settle();
        screenshot(r, "hyderabad_route");
    }

    @Test
    public void pickersChecksAndShortRoutes() throws Exception {
        HyderabadMetro h = open();
        h.searchButton.performClick();
        // With no source picked, the search tap only toasts and opens nothing.
        assertEquals("Enter source", ShadowToast.getTextOfLatestToast());
        // the filter box narrows the list, and the tapped row is the one shown
        h.sourceSpinner.performClick();
        settle();
        assertEquals(View.VISIBLE, h.frameLayout.getVisibility());
        assertEquals(View.INVISIBLE, h.contentLayout.getVisibility());
        ListView list = h.findViewById(R.id.stations_list_frag);
        ((android.widget.EditText) h.findViewById(R.id.search_station)).setText("Ameer");
        // The filter may apply after the text change returns, so the test waits for the count
        // instead of reading it at once.
        waitUntil(() -> list.getAdapter().getCount() == 1);
        list.performItemClick(null, 0, 0);
        settle();
        assertEquals("Ameerpet", h.sourceSpinner.getText().toString());
        // Tapping a row closes the overlay entirely (GONE), not just hides it as the content was
        // hidden.
        assertEquals(View.GONE, h.frameLayout.getVisibility());
        h.searchButton.performClick();
        assertEquals("Enter destination", ShadowToast.getTextOfLatestToast());
        // Back closes the open list, not the screen
        h.destinationSpinner.performClick();
        settle();
        h.onBackPressed();
        settle();
        assertEquals(View.GONE, h.frameLayout.getVisibility());
        assertEquals(View.VISIBLE, h.contentLayout.getVisibility());
        assertFalse(h.isFinishing());
        pick(h, h.destinationSpinner, "Ameerpet");
        h.searchButton.performClick();
        // Both fields hold Ameerpet, and the check fires before any route is looked up.
        assertEquals("source destination can't same", ShadowToast.getTextOfLatestToast());

        // three stations, backwards, with the interchange between the ends
        MetroRoutes r = search(h, "Punjagutta", "S R Nagar");
        // The first row is the source even though the route runs against station order.
        assertEquals("Punjagutta", text(row(r.routesList, 0), R.id.bus_no));
        assertEquals("S R Nagar", text(row(r.routesList, 2), R.id.bus_no));
        assertEquals(View.VISIBLE, r.interchangeCard.getVisibility());
        assertEquals("1", r.switchesView.getText().toString());
        assertEquals("Interchange at Ameerpet station", text(row(r.interchangeList, 0), R.id.interchange_station));
        // two stations: nothing between the ends
        r = search(h, "Ameerpet", "Punjagutta");
        assertEquals(View.GONE, r.interchangeCard.getVisibility());
        // The count reads "0" and the card is hidden when no interchange station lies between the
        // ends.
        assertEquals("0", r.switchesView.getText().toString());
    }

    @Test
    public void stationsNotLoadedAskToTryAgain() throws Exception {
        // a database without the stations table: the list stays empty
        SQLiteDatabase.openOrCreateDatabase(RuntimeEnvironment.getApplication().getDatabasePath(DB), null).close();
        HyderabadMetro h = open();
        h.sourceSpinner.performClick();
        // Each field's tap toasts instead of opening the overlay, and the last check shows it
        // stayed GONE.
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        h.destinationSpinner.performClick();
        assertEquals("Try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, h.frameLayout.getVisibility());
    }
}
