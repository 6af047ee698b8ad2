// Stand-in for Glide's RequestManager under its obfuscated name: wraps the real manager.
package b.c.a;

import android.content.Context;

import com.bumptech.glide.RequestManager;

public class j {
    // glide and context
    public final c_2 a_5;
    public final Context b_4;
    public final RequestManager manager;

    public j(c_2 glide, RequestManager manager, Context context) {
        this.a_5 = glide;
        this.manager = manager;
        this.b_4 = context;
    }
}
