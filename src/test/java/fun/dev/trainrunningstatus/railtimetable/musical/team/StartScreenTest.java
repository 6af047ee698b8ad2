/*
 * Covers the start screen's catalogue of other apps and the screens around it. catalogue waits for
 * the grid with every icon loaded and maps each app's name to its row. answer taps a row, checks
 * the Play Store dialog, presses a button and returns the intent started. The tests cover a store
 * link, a reload on resume, the web fallback when no store app is installed, the offline start
 * screen, the privacy policy page and the exit screen.
 */
package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static fun.dev.trainrunningstatus.railtimetable.musical.team.FareCheckTest.assertToast;
import static fun.dev.trainrunningstatus.railtimetable.musical.team.FareCheckTest.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Fun_Dev_Exit;
import fun.dev.trainrunningstatus.railtimetable.musical.team.act.Start_Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * A fixed screen size, so the grid lays out its rows and the screenshots have the same size on
 * every run.
 */
@Config(qualifiers = "w411dp-h900dp")
public class StartScreenTest extends AppTest {

    /** The stand-in catalogue's apps but this one: name to package. */
    static final Map<String, String> APPS = new HashMap<>();

    static {
        APPS.put("Metro Map Guide", "com.example.metromap");
        APPS.put("Bus Timings", "com.example.bustimings");
        APPS.put("Cab Fare Meter", "com.example.cabfare");
        APPS.put("Weather Today", "com.example.weathertoday");
    }

    /**
     * setup takes the activity through create, start and resume, which starts the catalogue fetch.
     */
    static Start_Activity start() {
        return Robolectric.buildActivity(Start_Activity.class).setup().get();
    }

    /** Waits for the catalogue grid with every app's icon; returns the name to app row map. */
    static Map<String, View> catalogue(Start_Activity start) throws InterruptedException {
        // The grid is absent until the catalogue arrives, hence the null check; it counts as ready
        // only with at least every listed app and a drawable in each icon.
        waitUntil(() -> {
            GridView grid = start.findViewById(R.id.bottom_gridview);
            if (grid == null || grid.getChildCount() < APPS.size()) return false;
            for (int i = 0; i < grid.getChildCount(); i++)
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.ivApp)).getDrawable() == null) return false;
            return true;
        });
        GridView grid = start.findViewById(R.id.bottom_gridview);
        Map<String, View> rows = new HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++)
            rows.put(((TextView) grid.getChildAt(i).findViewById(R.id.txtName)).getText().toString(), grid.getChildAt(i).findViewById(R.id.app_lay));
        assertEquals(APPS.keySet(), rows.keySet());
        return rows;
    }

    /** Taps an app of the grid, checks the dialog it opens and answers it; returns what was started. */
    static Intent answer(Start_Activity start, String app, int button) throws InterruptedException {
        // Going through catalogue again means each answer waits for a fully loaded grid.
        catalogue(start).get(app).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app, ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Do you want to open " + app + " in Google Play Store?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(button).performClick();
        // The started activity is read only after the dialog has closed.
        waitUntil(() -> !dialog.isShowing());
        // null when the button started nothing.
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void catalogueOpensAnAppInThePlayStore() throws Exception {
        Start_Activity start = start();
        catalogue(start);
        screenshot(start, "catalogue");
        Intent store = answer(start, "Bus Timings", DialogInterface.BUTTON_POSITIVE);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The market link carries the package that APPS lists for the app.
        assertEquals("market://details?id=com.example.bustimings", store.getDataString());
    }

    @Test
    public void aResumeLoadsTheCatalogueAgainInPlaceOfTheLastOne() throws Exception {
        // The controller is kept so the activity can be paused and resumed.
        ActivityController<Start_Activity> screen = Robolectric.buildActivity(Start_Activity.class).setup();
        Start_Activity start = screen.get();
        catalogue(start);
        View shown = start.linkLayout.getChildAt(0);
        screen.pause().resume();
        // A resume starts a new load; the wait ends once the last child of linkLayout is no longer
        // the one shown before.
        waitUntil(() -> start.linkLayout.getChildAt(start.linkLayout.getChildCount() - 1) != shown);
        // Exactly one child: the new catalogue replaces the old one rather than being added after
        // it.
        assertEquals(1, start.linkLayout.getChildCount());
        catalogue(start);
    }

    @Test
    public void playStoreDialogNoAndTheWebPageWithoutAStoreApp() throws Exception {
        Start_Activity start = start();
        // No closes the dialog without starting anything.
        assertNull(answer(start, "Cab Fare Meter", DialogInterface.BUTTON_NEGATIVE));
        // No app handles market: links, only a browser is installed.
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(start.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(start.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checkActivities on, Robolectric throws when no installed activity resolves an
        // intent, so the market link fails and the screen has to fall back to the https store page
        // that the browser handles.
        shadowOf(start.getApplication()).checkActivities(true);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.cabfare",
                answer(start, "Cab Fare Meter", DialogInterface.BUTTON_POSITIVE).getDataString());
    }

    @Test
    public void offlineStartScreenHasNoCatalogue() throws Exception {
        offline();
        Start_Activity start = start();
        // Time enough for a catalogue to arrive, were it asked for.
        Thread.sleep(1000);
        settle();
        // Offline, the catalogue row stays hidden, the grid is never added and the app list stays
        // empty.
        assertEquals(View.GONE, start.findViewById(R.id.link_layout).getVisibility());
        assertNull(start.findViewById(R.id.bottom_gridview));
        assertTrue(start.apps.isEmpty());
    }

    @Test
    public void privacyPolicyFromTheCatalogueRow() throws Exception {
        Start_Activity start = start();
        catalogue(start);
        // The privacy text in the catalogue row opens a web page screen.
        start.findViewById(R.id.ad_txt).performClick();
        Activity policy = next(start);
        assertEquals("http://www.policyhost.example/ExampleStudio/AppPrivacyPolicy/app_privacy_policy.html",
                shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
        policy.onBackPressed();
        assertTrue(policy.isFinishing());

        offline();
        start.findViewById(R.id.ad_txt).performClick();
        policy = next(start);
        assertToast("Please Check Your Network Connection");
        // Offline, the policy screen still opens, but it shows a toast and loads no page.
        assertNull(shadowOf((WebView) policy.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void backLeadsToTheExitScreenWhichLeavesOrReturns() throws Exception {
        Start_Activity start = start();
        start.onBackPressed();
        // Back on the start screen finishes it and opens the exit screen.
        assertTrue(start.isFinishing());
        Fun_Dev_Exit exit = next(start);
        settle();
        screenshot(exit, "exit");
        exit.findViewById(R.id.btn_exit_no).performClick();
        assertTrue(exit.isFinishing());
        // No finishes the exit screen and opens the start screen again; Yes only finishes it.
        start = next(exit);
        start.onBackPressed();
        exit = next(start);
        exit.findViewById(R.id.btn_exit_yes).performClick();
        assertTrue(exit.isFinishing());
    }
}
