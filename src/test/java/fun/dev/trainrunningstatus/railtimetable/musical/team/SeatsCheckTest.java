/*
 * Checks the seat availability screen. One test picks a train from the list, fetches its table and
 * checks the route, the quota, ten dated rows with cell texts and colours, and that the dates stay
 * on screen. The other covers a missing or unlisted train, a train the site does not know, and the
 * offline case.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static fun.dev.trainrunningstatus.railtimetable.musical.team.FareCheckTest.assertToast;
import static fun.dev.trainrunningstatus.railtimetable.musical.team.FareCheckTest.pickTrain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.SeatsCheck_Activity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Locale;

/**
 * A fixed 411×900 dp screen gives the screenshot and the visibility check at the end a known
 * width.
 */
@Config(qualifiers = "w411dp-h900dp")
public class SeatsCheckTest extends AppTest {

    @Test
    public void seatTableOfTheChosenTrain() throws Exception {
        // pickTrain chooses the train by its number and returns the label that was picked.
        SeatsCheck_Activity seats = open(fromStart(R.id.btn_livetrain), R.id.btn_seats);
        assertEquals("12627 - KARNATAKA EXPRESS", pickTrain(seats, "12627"));
        // Taken before the click, so the date checks can allow for midnight passing during the
        // fetch.
        LocalDate asked = LocalDate.now();
        seats.findViewById(R.id.getlivestatus).performClick();
        TableLayout table = seats.findViewById(R.id.tableLayout);
        // The rows arrive after the fetch; waiting for any child avoids reading a half-built
        // table.
        waitUntil(() -> table.getChildCount() > 0);
        assertEquals(View.VISIBLE, seats.findViewById(R.id.rl_seat_availabity).getVisibility());
        assertEquals("KSR BENGALURU (SBC) -> NEW DELHI (NDLS)", text(seats, R.id.tv_fromto));
        assertEquals("Quota - General", text(seats, R.id.tv_quota));
        // One header row plus ten dates.
        assertEquals(11, table.getChildCount());
        assertEquals("Date|1A|2A|3A|SL", FareCheckTest.shown(table).get(0));
        // The train runs daily: ten dates from the day asked (or the next, should midnight pass).
        DateTimeFormatter format = DateTimeFormatter.ofPattern("EEE, dd MMM", Locale.ENGLISH);
        int primary = seats.getResources().getColor(R.color.colorPrimary);
        for (int i = 1; i <= 10; i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            String date = ((TextView) row.getChildAt(0)).getText().toString();
            // Row i is the day asked plus i − 1 days, or plus i if the day rolled over; e.g. row 1
            // is today or tomorrow.
            assertTrue(date, date.equals(format.format(asked.plusDays(i - 1))) || date.equals(format.format(asked.plusDays(i))));
            for (int j = 1; j < 5; j++) {
                TextView cell = (TextView) row.getChildAt(j);
                String s = cell.getText().toString();
                // RAC and DEPARTED in red, AVL in the primary colour, waiting lists black; '%' ends a line.
                assertTrue(s, s.matches("AVL \\d+|RAC \\d+|WL \\d+ \\d+%\n|DEPARTED"));
                int colour = s.startsWith("AVL") ? primary : s.startsWith("RAC") || s.equals("DEPARTED") ? Color.RED : Color.BLACK;
                assertEquals(s, colour, cell.getCurrentTextColor());
            }
        }
        // Each cell is a third of the screen wide: the table scrolls sideways, its dates on screen.
        settle();
        // getGlobalVisibleRect returns true only if the first date cell is at least partly on
        // screen.
        assertTrue(((TableRow) table.getChildAt(1)).getChildAt(0).getGlobalVisibleRect(new Rect()));
        screenshot(seats, "seats_check");
    }

    @Test
    public void seatChecksTrainTextNetworkAndUnknownTrain() throws Exception {
        Activity menu = fromStart(R.id.btn_livetrain);
        SeatsCheck_Activity seats = open(menu, R.id.btn_seats);
        pickTrain(seats, "12627");
        // The screen is left and opened again from the same menu, to show that the picked train is
        // not kept.
        seats.onBackPressed();
        // Opened again, the screen has no train until one is picked.
        seats = open(menu, R.id.btn_seats);
        TextView field = seats.findViewById(R.id.pnrnumber);
        View button = seats.findViewById(R.id.getlivestatus);
        button.performClick();
        assertToast("Please select train from list.");
        field.setText("12627");
        button.performClick();
        // A bare number typed in, not chosen from the list, is rejected.
        assertToast("Select Valid Train.");

        // A train the seat site does not know.
        field.setText("99999 - NO SUCH EXPRESS");
        button.performClick();
        // The unknown train is reported by a toast once the fetch ends, so the test polls for it;
        // the dialog must be closed and the result panel hidden.
        waitUntil(() -> "No Data Available.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(seats.progressDialog.isShowing());
        assertEquals(View.GONE, seats.findViewById(R.id.rl_seat_availabity).getVisibility());

        FareCheckTest.offline();
        button.performClick();
        // Offline is detected on the click itself, with a toast.
        assertToast("No Internet Connection.");
    }
}
