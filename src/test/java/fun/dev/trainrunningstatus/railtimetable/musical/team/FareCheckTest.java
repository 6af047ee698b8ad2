package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.FareCheck_Activity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * A fixed screen size keeps layout widths, and so the width of the shared image, the same on every
 * run.
 */
@Config(qualifiers = "w411dp-h900dp")
public class FareCheckTest extends AppTest {

    /** Types into the train field and taps the first suggestion; returns the suggestion's text. */
    static String pickTrain(Activity screen, String typed) {
        AutoCompleteTextView field = screen.findViewById(R.id.pnrnumber);
        // The tapped row reads the focused view; Robolectric keeps that in its own field.
        shadowOf(screen).setCurrentFocus(field);
        field.setText(typed);
        // The first suggestion's row is built straight from the adapter without showing the popup.
        // An empty adapter fails here.
        View row = field.getAdapter().getView(0, null, null);
        row.performClick();
        settle();
        return ((TextView) row.findViewById(R.id.station_name)).getText().toString();
    }

    /** What the views show, a string per row (cells joined by '|') or per spinner entry. */
    static List<String> shown(View view) {
        List<String> list = new ArrayList<>();
        if (view instanceof AdapterView) {
            // Concatenating with "" turns a null item into "null" rather than throwing.
            for (int i = 0; i < ((AdapterView<?>) view).getCount(); i++) list.add("" + ((AdapterView<?>) view).getItemAtPosition(i));
            return list;
        }
        // Anything that is not an AdapterView must be a TableLayout of TableRows of TextViews, or
        // a ClassCastException follows.
        TableLayout table = (TableLayout) view;
        for (int i = 0; i < table.getChildCount(); i++) {
            TableRow row = (TableRow) table.getChildAt(i);
            StringBuilder sb = new StringBuilder();
            for (int j = 0; j < row.getChildCount(); j++) sb.append(j == 0 ? "" : "|").append(((TextView) row.getChildAt(j)).getText());
            list.add(sb.toString());
        }
        return list;
    }

    static void offline() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    static void assertToast(String text) {
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fareTablesForTheTrainStationsAndPassengersChosenAndTheirShare() throws Exception {
        FareCheck_Activity fare = open(fromStart(R.id.btn_livetrain), R.id.btn_fare);
        assertEquals("12627 - KARNATAKA EXPRESS", pickTrain(fare, "12627"));
        Spinner src = fare.findViewById(R.id.src), dst = fare.findViewById(R.id.dst);
        // The train's route in offlinetimetable, as "CODE - NAME".
        assertEquals(Arrays.asList("Select Source", "SBC - KSR BENGALURU", "YNK - YELAHANKA JN", "DMM - DHARMAVARAM JN",
                "GTL - GUNTAKAL JN", "SUR - SOLAPUR JN", "BPL - BHOPAL JN", "JHS - VIRANGANA LAKSHMIBAI JHANSI JN",
                "AGC - AGRA CANTT", "NDLS - NEW DELHI"), shown(src));
        // The destination list is filled from the chosen source, so the clock must move before one
        // is picked.
        src.setSelection(1);
        settle();
        // With SBC as the source, the destination list is the prompt followed by YNK through NDLS,
        // so position 8 is NDLS.
        dst.setSelection(8);
        ((Spinner) fare.findViewById(R.id.adult)).setSelection(2);
        ((Spinner) fare.findViewById(R.id.child)).setSelection(1);
        ((Spinner) fare.findViewById(R.id.quota)).setSelection(1);
        // Spinner positions here are counts: 2 adults, 1 child, and quota 1, which is Tatkal.
        settle();
        fare.findViewById(R.id.getlivestatus).performClick();
        TableLayout single = fare.findViewById(R.id.tableLayout), total = fare.findViewById(R.id.tableLayout2);
        // The reply is drawn by Retrofit's callback, which touches the views: it must run on the main thread.
        waitUntil(() -> total.getChildCount() > 0);
        // The dialog closes once the reply has been drawn.
        assertFalse(fare.progressDialog.isShowing());
        // Stand-in fares (RailSites.fare), SBC-NDLS 2482 km: base = max(minimum, km x rate), Tatkal
        // charge = 30% of base within its bounds, none in 1A; 2 adults and 1 child at the Tatkal fare.
        assertEquals(Arrays.asList("Tatkal Quota|1A|2A|3A|SL", "Base Fare|4964|2978|2110|819", "Reservation Charge|60|50|40|20",
                "Superfast Charge|75|45|45|30", "Tatkal Charge|-|500|400|200", "Total Fare|-|3573|2595|1069"), shown(single));
        // In 2A, 2978 + 50 + 45 + 500 = 3573, since 30% of 2978 is 893 and the 500 shown is the
        // bound. Adults are 2 × 3573 = 7146, and the child pays the full 3573, for a total of
        // 10719.
        assertEquals(Arrays.asList("Passengers|1A|2A|3A|SL", "Adult x 2|-|7146|5190|2138", "Child x 1|-|3573|2595|1069",
                "Total|-|10719|7785|3207"), shown(total));
        settle();
        screenshot(fare, "fare_check");

        // Sharing: the first tap only asks for storage; once granted, the fare area goes out as an image.
        fare.findViewById(R.id.img_share).performClick();
        PermissionsRequest asked = shadowOf(fare).getLastRequestedPermission();
        // The same code must come back in onRequestPermissionsResult below.
        assertEquals(102, asked.requestCode);
        assertEquals(new HashSet<>(Arrays.asList(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)), new HashSet<>(Arrays.asList(asked.requestedPermissions)));
        // Robolectric records the permission request as a started activity. Taking it off the
        // queue leaves the chooser as the next one.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(fare).getNextStartedActivity().getAction());
        shadowOf(fare.getApplication()).grantPermissions(asked.requestedPermissions);
        // The permissions are granted before the callback, and 0 is PERMISSION_GRANTED for both
        // entries.
        fare.onRequestPermissionsResult(102, asked.requestedPermissions, new int[]{0, 0});
        Intent chooser = shadowOf(fare).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri image = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://fun.dev.trainrunningstatus.railtimetable.musical.team.provider", image.getScheme() + "://" + image.getAuthority());
        // The decoded image is exactly as wide as the fare area it was drawn from. A stream that
        // fails to decode gives null and fails here.
        assertEquals(fare.fareLayout.getWidth(), BitmapFactory.decodeStream(fare.getContentResolver().openInputStream(image)).getWidth());
        // With the permission held, a tap shares at once.
        fare.findViewById(R.id.img_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(fare).getNextStartedActivity().getAction());
    }

    @Test
    public void fareChecksTrainSourceDestinationAndNetwork() throws Exception {
        Activity menu = fromStart(R.id.btn_livetrain);
        FareCheck_Activity fare = open(menu, R.id.btn_fare);
        pickTrain(fare, "12627");
        fare.onBackPressed();
        // Opened again, the screen starts empty: no train, no stations of the last one.
        fare = open(menu, R.id.btn_fare);
        Spinner src = fare.findViewById(R.id.src), dst = fare.findViewById(R.id.dst);
        View button = fare.findViewById(R.id.getlivestatus);
        // Before a train is picked, only the prompt is listed.
        assertEquals(Arrays.asList("Select Source"), shown(src));
        button.performClick();
        assertToast("Please select train from list.");

        pickTrain(fare, "12723");
        button.performClick();
        assertToast("Please select source.");
        // Destinations are the stations after the source (NGP, the fourth stop).
        src.setSelection(4);
        settle();
        List<String> route = shown(src);
        assertEquals("NGP - NAGPUR", route.get(4));
        List<String> after = new ArrayList<>(Arrays.asList("Select Destination"));
        // The destination list is the prompt plus every stop after the source, and never the
        // source or anything before it.
        after.addAll(route.subList(5, route.size()));
        assertEquals(after, shown(dst));
        button.performClick();
        assertToast("Please select destination.");

        dst.setSelection(1);
        // Every field is valid by now, so the network check is the only one left to fail.
        offline();
        button.performClick();
        assertToast("No Internet Connection.");
    }
}
