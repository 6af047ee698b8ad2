package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Tells whether a bundled database must be copied again: once after each install or update of
 * the app, remembered by its version code.
 */
public class AssetDatabaseCheck {

    public static boolean shouldRecopy(Context context) {
        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the app's own package cannot be found, nothing is recopied.
            return false;
        }
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // The -1 default never equals a real version code, so the first run always copies.
        if (prefs.getInt("offlinetimetable_version", -1) == versionCode) {
            return false;
        }
        // commit writes synchronously before true is returned, so a second call returns false even
        // if the copy then fails.
        prefs.edit().putInt("offlinetimetable_version", versionCode).commit();
        return true;
    }
}
