package fun.dev.trainrunningstatus.railtimetable.musical.team;


import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** Helpers shared by the metro tests. */
public abstract class MetroTest extends AppTest {

    /** The metro menu from the start screen, then the city screen its button opens. */
    public static <T extends Activity> T city(int buttonId) throws Exception {
        // The city screens are reached through the metro menu's buttons, so the menu is opened
        // first.
        return open(fromStart(R.id.btn_metro), buttonId);
    }

    /** Row i of a list as its adapter draws it. */
    public static View row(ListView list, int i) {
        // A null convertView makes the adapter inflate a fresh view holding only position i.
        return list.getAdapter().getView(i, null, list);
    }

    /** The list of the dialog shown last (the history dialogs). */
    public static ListView dialogList() {
        // The cast expects an androidx dialog. A platform AlertDialog shown last would throw
        // ClassCastException.
        return ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }

    /** Rows of a query on one of the app's databases, each as its column values. */
    public static List<String[]> query(String db, String sql, String... args) {
        // The database is opened read-only, so a query cannot change what the app reads later.
        String path = RuntimeEnvironment.getApplication().getDatabasePath(db).getPath();
        List<String[]> rows = new ArrayList<>();
        try (SQLiteDatabase d = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
             Cursor c = d.rawQuery(sql, args)) {
            while (c.moveToNext()) {
                String[] r = new String[c.getColumnCount()];
                for (int i = 0; i < r.length; i++) {
                    // Every column comes back as text, and SQL NULL as null.
                    r[i] = c.getString(i);
                }
                rows.add(r);
            }
        }
        // The list is empty when nothing matches.
        return rows;
    }
}
