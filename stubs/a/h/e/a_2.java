// Stand-in for androidx ContextCompat under its obfuscated name: hands on to the real class.
package a.h.e;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class a_2 {
    // checkSelfPermission
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    // getColor
    public static int a(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
