/*
 * Robolectric tests of the Kolkata metro search screen, the trains screen it opens and the route
 * screen a train tap opens. Expected trains are read from KolkataTranportDatabase.db with the same
 * day type, direction and time filter the test sets. Expected stations come from the app's
 * kolkata_metro_stations array. submit only fills the fields and taps search. search and shown
 * also take the started trains screen and wait for its dialog. Other tests cover the fare bands,
 * the input checks, and the search history together with the values a later visit starts from.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.KolkataMetroRoute;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.kolkata.MetroTrainDetails;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class KolkataMetroTest extends MetroTest {

    static void submit(KolkataMetro k, String from, String to) {
        k.sourceView.setText(from);
        k.destinationView.setText(to);
        k.searchButton.performClick();
    }

    static MetroTrainDetails search(KolkataMetro k, String from, String to) throws Exception {
        submit(k, from, to);
        return shown(k);
    }

    static MetroTrainDetails shown(KolkataMetro k) throws Exception {
        MetroTrainDetails d = next(k);
        waitUntil(() -> !d.progressDialog.isShowing());
        return d;
    }

    /** The trains of today's timetable (day type as the app takes it) leaving src after the given time. */
    static void assertTrains(MetroTrainDetails d, String src, String dst, String upDown, String after, int fare) {
        // The day is formatted in English whatever the device locale, so the mapping to sat, sun
        // and mtof matches the day_id values in the table.
        String day = new SimpleDateFormat("EEEE", Locale.ENGLISH).format(new Date());
        day = day.equals("Saturday") ? "sat" : day.equals("Sunday") ? "sun" : "mtof";
        // Station names are used as column names holding times. dst <> '' drops trains that leave
        // the destination blank. src > ? compares "HH:MM" text, and an empty after ("") lets every
        // non-empty time through.
        List<String[]> trains = query("KolkataTranportDatabase.db", "SELECT " + src + "," + dst
                + " FROM metro WHERE day_id=? AND up_down=? AND " + dst + "<>'' AND " + src + ">?", day, upDown, after);
        // Counts must match exactly, and rows are then checked in the order the query returns
        // them.
        assertEquals(trains.size(), d.trainsList.getAdapter().getCount());
        for (int i = 0; i < trains.size(); i++) {
            View row = row(d.trainsList, i);
            assertEquals("Arrival\n" + trains.get(i)[0], text(row, R.id.src_time));
            assertEquals("Departure\n" + trains.get(i)[1], text(row, R.id.dst_time));
            // The fare is passed in by the caller and checked on every row alike.
            assertEquals("₹ " + fare, text(row, R.id.fare));
        }
    }

    /** Taps a train, and checks the line the route screen lists and the ends it marks. */
    static KolkataMetroRoute assertLine(MetroTrainDetails d, int src, int dst) throws Exception {
        // Only the first train is tapped; the route screen is expected to list the whole line
        // whichever train it is.
        d.trainsList.performItemClick(null, 0, 0);
        KolkataMetroRoute r = next(d);
        waitUntil(() -> !r.progressDialog.isShowing());
        assertEquals(d.sourceName + " -> " + d.destinationName + " Route", text(r, R.id.station_name));
        ListView line = r.findViewById(R.id.route_list);
        String[] stations = r.getResources().getStringArray(R.array.kolkata_metro_stations);
        assertEquals(26, line.getAdapter().getCount());
        for (int i = 0; i < 26; i++) {
            View row = row(line, i);
            // For a route that runs down the array the rows are reversed: with src 25 and dst 3,
            // row 0 shows station 25 (green mark) and row 22 shows station 25 - 22 = 3 (red mark).
            int at = src < dst ? i : 25 - i;
            assertEquals(stations[at], text(row, R.id.route_station_name));
            View mark = row.findViewById(R.id.mark);
            // Stations other than the two ends keep their mark view INVISIBLE, not GONE.
            assertEquals(at == src || at == dst ? View.VISIBLE : View.INVISIBLE, mark.getVisibility());
            if (at == src || at == dst) {
                // The mark's background is read as a ColorDrawable, so it has to be set as a plain
                // colour.
                assertEquals(at == src ? Color.GREEN : Color.RED, ((ColorDrawable) mark.getBackground()).getColor());
            }
        }
        return r;
    }

    @Test
    public void trainsFareAndLine() throws Exception {
        MetroTrainDetails d = search(city(R.id.btn_kolkata), "Dakshineswar", "Esplanade");
        assertEquals("Dakshineswar -> Esplanade", text(d, R.id.metroroute_name));
        assertEquals("Dakshineswar", text(d, R.id.src));
        assertEquals("Esplanade", text(d, R.id.dst));
        // An empty time means no time filter. The fare for 14.6 km is 15.
        assertTrains(d, "dakshineswar", "esplanade", "up", "", 15); // 14.6 km
        settle();
        screenshot(d, "kolkata_trains");
        // 0 and 11 are the positions of Dakshineswar and Esplanade in kolkata_metro_stations.
        KolkataMetroRoute r = assertLine(d, 0, 11);
        settle();
        screenshot(r, "kolkata_line");
    }

    /** On a phone in another language, Saturday and Sunday still get their own timetables. */
    @Test
    @Config(qualifiers = "ja")
    public void dayTypeInAnotherLanguage() throws Exception {
        MetroTrainDetails d = search(city(R.id.btn_kolkata), "Dakshineswar", "Esplanade");
        assertTrains(d, "dakshineswar", "esplanade", "up", "", 15);
    }

    @Test
    public void timeFilterAndDownTrains() throws Exception {
        KolkataMetro k = city(R.id.btn_kolkata);
        k.timeCheckBox.setChecked(true);
        k.timeSpinner.setSelection(9); // 9:00 AM
        MetroTrainDetails d = search(k, "Kavi Subhash", "Dum Dum");
        // The down direction is the one taken from Kavi Subhash towards Dum Dum; 25.1 km costs 25.
        assertTrains(d, "kavisubhash", "dumdum", "down", "09:00", 25); // 25.1 km
        assertLine(d, 25, 3);
        // none leaves after 11:00 PM
        k.timeSpinner.setSelection(23);
        d = search(k, "Kavi Subhash", "Dum Dum");
        assertEquals(View.VISIBLE, d.findViewById(R.id.no_trains_img).getVisibility());
        // With no train the list gets no adapter at all, not an empty one, and the no-trains image
        // shows.
        assertNull(d.trainsList.getAdapter());
    }

    @Test
    public void fareBands() throws Exception {
        KolkataMetro k = city(R.id.btn_kolkata);
        // distances in metro_distance: 5.0, 10.0, 15.0, 20.0, 20.1 km
        String[][] trips = {{"Belgachia", "Central", "5"}, {"Park Street", "Masterda Surya Sen", "10"},
                {"Dum Dum", "Rabindra Sarobar", "15"}, {"Shyambazar", "Shahid Khudiram", "20"},
                {"Dakshineswar", "Kalighat", "25"}};
        for (String[] trip : trips) {
            MetroTrainDetails d = search(k, trip[0], trip[1]);
            // 20.0 km still costs 20 while 20.1 km costs 25, so each band includes its upper
            // bound. The trip names go into the failure message.
            assertEquals(trip[0] + " -> " + trip[1], "₹ " + trip[2], text(row(d.trainsList, 0), R.id.fare));
        }
    }

    @Test
    public void checksAndHistory() throws Exception {
        KolkataMetro k = city(R.id.btn_kolkata);
        k.prevSearchButton.performClick();
        assertEquals("No history found", ShadowToast.getTextOfLatestToast());
        // A lone space counts as no source. Names are matched with case, so "esplanade" is
        // rejected. The checks run in the order the toasts are listed.
        String[][] wrong = {{" ", "Esplanade", "Enter source"}, {"Esplanade", "", "Enter destination"},
                {"Esplanade", "Esplanade", "Source and Destination can't be same"},
                {"esplanade", "Central", "Invalid source"}, {"Esplanade", "Centre", "Invalid destination"}};
        for (String[] c : wrong) {
            submit(k, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected inputs started the trains screen.
        assertNull(shadowOf(k).getNextStartedActivity());
        // two searches, the first made twice
        submit(k, "Dakshineswar", "Esplanade");
        k.timeCheckBox.setChecked(true);
        k.timeSpinner.setSelection(9);
        submit(k, "Kavi Subhash", "Dum Dum");
        k.timeCheckBox.setChecked(false);
        submit(k, "Dakshineswar", "Esplanade");
        // The three searches each started a screen. Clearing them makes shown(k) take the one the
        // history tap starts.
        shadowOf(k).clearNextStartedActivities();
        k.prevSearchButton.performClick();
        ListView history = dialogList();
        assertEquals(2, history.getAdapter().getCount());
        // After Dakshineswar, Kavi Subhash, Dakshineswar the history lists Kavi Subhash then
        // Dakshineswar, each pair once. The time is appended only to the search made with the
        // filter on.
        assertEquals("Kavi Subhash -> Dum Dum (09:00)", history.getAdapter().getItem(0));
        assertEquals("Dakshineswar -> Esplanade", history.getAdapter().getItem(1));
        history.performItemClick(null, 0, 0);
        MetroTrainDetails d = shown(k);
        assertEquals("Kavi Subhash -> Dum Dum", text(d, R.id.metroroute_name));
        assertTrains(d, "kavisubhash", "dumdum", "down", "09:00", 25);
        // the next visit starts from the search taken
        KolkataMetro again = city(R.id.btn_kolkata);
        // The history entry taken last fills both fields of a new visit.
        assertEquals("Kavi Subhash", again.sourceView.getText().toString());
        assertEquals("Dum Dum", again.destinationView.getText().toString());
    }
}
