/*
 * Drives the Bangalore metro screen from the metro menu and checks its answers against the
 * database. One test covers a route that changes line, together with its fares. The other covers
 * input checks, clearing of the fields and the search history. Expected stations and fares are
 * read from Kolkatametro.db with SQL, so the assertions follow the stored data.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.BangaloreMetro;
import fun.dev.trainrunningstatus.railtimetable.musical.team.metro.bangalore.MetroRoute;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

public class BangaloreMetroTest extends MetroTest {

    static final String DB = "Kolkatametro.db";

    /**
     * Sets both fields and clicks search, as a user would; a valid pair starts the route screen.
     */
    static void submit(BangaloreMetro b, String from, String to) {
        b.sourceInput.setText(from);
        b.destinationInput.setText(to);
        b.searchButton.performClick();
    }

    /**
     * Starts the route screen the search opened, then runs the main thread until the progress bar
     * is gone and the list has an adapter, so its rows can be read.
     */
    static MetroRoute shown(BangaloreMetro b) throws Exception {
        MetroRoute r = next(b);
        waitUntil(() -> r.progressBar.getVisibility() == View.GONE && r.routeList.getAdapter() != null);
        return r;
    }

    /** The stations of tbl_Route from src to dst, as MasterTable names. */
    static void assertStations(MetroRoute r, String src, String dst) {
        // For src 1 and dst 20 this runs SELECT B20 FROM tbl_Route WHERE Id=1 and splits the
        // result on "-". The list must have one row per id, each row named after that id's
        // STATION.
        List<String> ids = Arrays.asList(query(DB, "SELECT B" + dst + " FROM tbl_Route WHERE Id=" + src).get(0)[0].split("-"));
        assertEquals(ids.size(), r.routeList.getAdapter().getCount());
        for (int i = 0; i < ids.size(); i++) {
            assertEquals(query(DB, "SELECT STATION FROM MasterTable WHERE _id=?", ids.get(i)).get(0)[0],
                    text(row(r.routeList, i), R.id.route_station_name));
        }
    }

    static void touch(TextView field, float x) {
        // An ACTION_UP event at the given x and y 1, dispatched straight to the field.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void crossLineRouteAndFares() throws Exception {
        BangaloreMetro b = city(R.id.btn_bangalore);
        submit(b, "Vijayanagar", "Chickpete"); // ids 1 -> 20
        MetroRoute r = shown(b);
        assertEquals("Vijayanagar -> Chickpete", text(r, R.id.train_no));
        assertStations(r, "1", "20");
        // Purple Line to Majestic (Line "Interchange"), then the Green Line
        String[] lines = {"Purple Line", "Purple Line", "Purple Line", "Purple Line",
                "Interchange from Purple to Green Line", "Green Line"};
        for (int i = 0; i < 6; i++) {
            View row = row(r.routeList, i);
            assertEquals(lines[i], text(row, R.id.route_station_line));
            // The walking-man marker shows only on the fifth row, the interchange.
            assertEquals(i == 4 ? View.VISIBLE : View.GONE, row.findViewById(R.id.interchange_man).getVisibility());
        }
        // The cell holds three fares joined by "-". The token and yearly fares are shown as
        // stored, and the group price is the third value times 25, so a stored 30 would show as
        // ₹750.0/-.
        String[] fares = query(DB, "SELECT B20 FROM tbl_farechat WHERE Id=1").get(0)[0].split("-");
        assertEquals(String.format("₹%.1f/-", Float.parseFloat(fares[0])), text(r, R.id.token_price));
        assertEquals(String.format("₹%.1f/-", Float.parseFloat(fares[1])), text(r, R.id.yearly_price));
        assertEquals(String.format("₹%.1f/-", Float.parseFloat(fares[2]) * 25), text(r, R.id.group_price));
        // Lets layout and pending frames run before the screen is drawn to a file.
        settle();
        screenshot(r, "bangalore_route");
    }

    @Test
    public void checksClearingAndHistory() throws Exception {
        BangaloreMetro b = city(R.id.btn_bangalore);
        b.recentSearchButton.performClick();
        // With no search made yet, the history button only shows a toast.
        assertEquals("No history found", ShadowToast.getTextOfLatestToast());
        // Each row holds a source, a destination and the toast expected for them; a blank source,
        // an empty destination, the same station twice, a wrong case and a misspelling are each
        // rejected.
        String[][] wrong = {{" ", "Lalbagh", "Enter Source"}, {"Lalbagh", "", "Enter Destination"},
                {"Lalbagh", "Lalbagh", "Source Destination can't be same"},
                {"lalbagh", "Trinity", "Invalid source"}, {"Lalbagh", "Trinty", "Invalid destination"}};
        for (String[] c : wrong) {
            submit(b, c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
        }
        // None of the rejected searches started a screen.
        assertNull(shadowOf(b).getNextStartedActivity());
        // a touch on the right-hand drawable clears the field, one left of it does not
        settle();
        for (TextView field : new TextView[] {b.sourceInput, b.destinationInput}) {
            field.setText("Lalbagh");
            // One pixel left of the drawable: for getRight 500 and a 40-pixel drawable, x is 459,
            // so the text stays.
            touch(field, field.getRight() - field.getCompoundDrawables()[2].getBounds().width() - 1);
            assertEquals("Lalbagh", field.getText().toString());
            touch(field, field.getRight() - 1);
            assertEquals("", field.getText().toString());
        }

        // two searches, the first made twice
        submit(b, "Vijayanagar", "Chickpete");
        submit(b, "Yeshwanthpur", "Vijayanagar");
        submit(b, "Vijayanagar", "Chickpete");
        // Each valid search started a route screen; clearing them makes the next started screen
        // the one the history click opens.
        shadowOf(b).clearNextStartedActivities();
        b.recentSearchButton.performClick();
        ListView history = dialogList();
        // The repeat of Vijayanagar -> Chickpete is not listed a second time and does not move
        // ahead of Yeshwanthpur -> Vijayanagar.
        assertEquals(2, history.getAdapter().getCount());
        assertEquals("Yeshwanthpur -> Vijayanagar", history.getAdapter().getItem(0));
        assertEquals("Vijayanagar -> Chickpete", history.getAdapter().getItem(1));
        // Clicking the first entry runs that search again.
        history.performItemClick(null, 0, 0);
        MetroRoute r = shown(b);
        assertEquals("Yeshwanthpur -> Vijayanagar", text(r, R.id.train_no));
        assertStations(r, "13", "1");
        // Green Line to Majestic, then the Purple Line
        for (int i = 0; i < r.routeList.getAdapter().getCount(); i++) {
            View row = row(r.routeList, i);
            // Only the station whose name starts with Nadaprabhu Kempegowda has its line label
            // checked.
            if (text(row, R.id.route_station_name).startsWith("Nadaprabhu Kempegowda")) {
                assertEquals("Interchange from Green to Purple Line", text(row, R.id.route_station_line));
            }
        }
        // the next visit starts from the search taken
        BangaloreMetro again = city(R.id.btn_bangalore);
        // A fresh screen opened from the menu starts from the last search taken, here the one
        // re-run from history.
        assertEquals("Yeshwanthpur", again.sourceInput.getText().toString());
        assertEquals("Vijayanagar", again.destinationInput.getText().toString());
    }
}
