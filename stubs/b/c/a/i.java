// Stand-in for Glide's RequestBuilder under its obfuscated name: loads through the real request manager.
package b.c.a;

import android.content.Context;
import android.widget.ImageView;

public class i {
    public final j requestManager;
    public final Class<?> transcodeClass;
    // model and isModelSet
    public Object G;
    public boolean J;

    public i(c_2 glide, j requestManager, Class<?> transcodeClass, Context context) {
        this.requestManager = requestManager;
        this.transcodeClass = transcodeClass;
    }

    // into
    public void a(ImageView view) {
        requestManager.manager.as(transcodeClass).load(G).into(view);
    }
}
