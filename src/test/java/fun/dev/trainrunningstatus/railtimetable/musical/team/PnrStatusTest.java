/*
 * Exercises the PNR status flow. result opens the PNR screen from the menu, types a number,
 * presses the check button and returns the result screen it started. loaded waits for that
 * screen's progress indicator to be hidden, and every field check comes after it. The tests cover
 * a booked PNR with its share intent, an unknown PNR whose error dialog retries or leaves, and the
 * offline dialog's answers.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatus;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.PnrStatusResult;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

public class PnrStatusTest extends TrainTest {

    /** PNR screen, the PNR typed and submitted: the result screen it opened. */
    static PnrStatusResult result(String pnr) throws Exception {
        PnrStatus screen = fromMenu(R.id.btn_pnr_status);
        screen.pnrInput.setText(pnr);
        press(screen, "Check PNR Status");
        return next(screen);
    }

    static void loaded(PnrStatusResult r) throws Exception {
        // The indicator's GONE state is the only sign of a finished load used here, so field
        // assertions must follow this wait.
        waitUntil(() -> r.progressIndicator.getVisibility() == View.GONE);
    }

    @Test
    public void aBookedPnrShowsTrainRouteDateClassStatusAndCanBeShared() throws Exception {
        PnrStatus screen = fromMenu(R.id.btn_pnr_status);
        // Pressed with nothing typed: a toast and no new screen.
        press(screen, "Check PNR Status");
        assertEquals("Enter Valid PNR", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());

        // Booking 4521876390 of the stand-in: 12627 SBC -> NDLS in three days, SL, two passengers (the last is shown).
        DateTimeFormatter ddMMyyyy = DateTimeFormatter.ofPattern("dd-MM-yyyy");
        // Three days from today in dd-MM-yyyy form, e.g. a run on the 30th of a 30-day month
        // expects the 3rd of the next.
        String date = LocalDate.now().plusDays(3).format(ddMMyyyy);
        PnrStatusResult r = result("4521876390");
        // The typed number reaches the result screen as the "pnr" extra.
        assertEquals("4521876390", r.getIntent().getStringExtra("pnr"));
        loaded(r);
        // The date is worked out once more only if midnight passed during the load; any other
        // mismatch still fails at the date assertion below.
        if (!date.equals(text(r, R.id.date))) { // the day changed meanwhile
            date = LocalDate.now().plusDays(3).format(ddMMyyyy);
        }
        assertEquals("KARNATAKA EXPRESS (12627)", text(r, R.id.trainname));
        assertEquals("KSR BENGALURU (SBC)", text(r, R.id.from));
        assertEquals("NEW DELHI (NDLS)", text(r, R.id.to));
        assertEquals(date, text(r, R.id.date));
        assertEquals("SL", text(r, R.id.cl));
        // A confirmed booking shows the same text as booking and current status.
        assertEquals("CNF/S5/35/UB", text(r, R.id.booking));
        assertEquals("CNF/S5/35/UB", text(r, R.id.current));
        assertEquals("S5", text(r, R.id.coach));
        assertEquals("Chart not Prepared", text(r, R.id.chart));
        shot(r, "pnr_status");

        r.findViewById(R.id.img_share).performClick();
        Intent chooser = shadowOf(r).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual ACTION_SEND intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("Train Running Status", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The text is compared whole, line breaks and the spacing around each closing bracket
        // included, so any change in how the share text is built must be made here as well.
        assertEquals("Please Find PNR Details:\n KARNATAKA EXPRESS (12627)from KSR BENGALURU (SBC) To NEW DELHI (NDLS)on " + date
                + "\n\n \nBooking: \nCNF/S5/35/UB\n \nCurrent: \nCNF/S5/35/UB\n\n \nChart not Prepared\nTrain Running Status"
                + "\ndownload http://play.google.com/store/apps/details?id=fun.dev.trainrunningstatus.railtimetable.musical.team",
                send.getStringExtra(Intent.EXTRA_TEXT));

        // Booking 8640031752: one passenger, boarded yesterday, so the page says its chart is prepared.
        r = result("8640031752");
        loaded(r);
        assertEquals("Chart Prepared", text(r, R.id.chart));
        // chartText keeps the "\n \n" prefix that the share text uses before the chart line, while
        // the view shows the bare words.
        assertEquals("\n \nChart Prepared", r.chartText);
    }

    @Test
    public void anUnknownPnrGivesTheServerErrorDialogWhoseRetryFetchesAgainAndCancelLeaves() throws Exception {
        PnrStatusResult r = result("1234567890");
        // The error dialog appears only once the fetch has failed, hence the wait.
        waitUntil(() -> dialog() != null);
        AlertDialog error = dialog();
        assertEquals("Server is not responding. Please try again later.", message(error));
        assertEquals("Retry", error.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        answer(error, AlertDialog.BUTTON_POSITIVE);
        // Retry closes this dialog and fetches again; waiting for a different dialog object tells
        // the new failure apart from the old one.
        waitUntil(() -> dialog() != error);
        assertEquals("Server is not responding. Please try again later.", message(dialog()));
        answer(dialog(), AlertDialog.BUTTON_NEGATIVE);
        // Cancel finishes the result screen.
        assertTrue(r.isFinishing());
    }

    @Test
    public void offlineTheResultAsksToConnectYesChecksAgainNoLeaves() throws Exception {
        // Offline before opening, so the network dialog is already there when result returns.
        online(false);
        PnrStatusResult r = result("4521876390");
        AlertDialog ask = dialog();
        assertEquals("Unable to reach network\n\nplease connect your device to internet?", message(ask));
        // answer returns the dialog shown after the click; still offline, Yes puts up a fresh one.
        AlertDialog again = answer(ask, AlertDialog.BUTTON_POSITIVE);
        assertNotSame(ask, again);
        assertTrue(again.isShowing());
        online(true);
        // Back online, Yes puts up no new dialog, so the latest is still again, and loading goes
        // ahead.
        assertEquals(again, answer(again, AlertDialog.BUTTON_POSITIVE));
        loaded(r);
        assertEquals("KARNATAKA EXPRESS (12627)", text(r, R.id.trainname));

        online(false);
        r = result("4521876390");
        answer(dialog(), AlertDialog.BUTTON_NEGATIVE);
        // Answering No to the offline question finishes the result screen.
        assertTrue(r.isFinishing());
    }
}
