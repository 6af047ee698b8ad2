package fun.dev.trainrunningstatus.railtimetable.musical.team;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Helpers of the train-screen tests: the train menu, buttons found by their words, the dialogs. */
public abstract class TrainTest extends AppTest {

    /** The train menu's button, then the screen it opened. */
    public static <T extends Activity> T fromMenu(int buttonId) throws Exception {
        // The train menu itself is reached through the start screen's btn_livetrain.
        return open(fromStart(R.id.btn_livetrain), buttonId);
    }

    /** Clicks the view showing the given words (a button without an id, such as the layout's submit). */
    public static void press(Activity activity, String words) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, words, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first view found. A view matches when its text contains the words, ignoring
        // case, so they must be unique on screen. An empty result throws.
        found.get(0).performClick();
        settle();
    }

    public static void shot(Activity activity, String name) throws Exception {
        // Settling first lets pending work show up in the shot.
        settle();
        screenshot(activity, name);
    }

    /** Mobile and Wi-Fi both present, both connected or both not. */
    public static void online(boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Both types are set, so the app sees the same state whichever network it checks.
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE)).setConnectionStatus(connected);
        shadowOf(cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)).setConnectionStatus(connected);
    }

    public static AlertDialog dialog() {
        // Null until a dialog has been shown.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    public static String message(AlertDialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Clicks a button of the shown dialog once its window is up; returns the dialog shown after it.
     * The button's handler posts its work, which waits behind a pending frame, so frames run after too.
     */
    public static AlertDialog answer(AlertDialog d, int which) {
        settle();
        d.getButton(which).performClick();
        settle();
        return dialog();
    }
}
