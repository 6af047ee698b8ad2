// Stand-in for Glide's Glide under its obfuscated name: hands on to the real class.
package b.c.a;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;

public class c_2 {
    public final Glide glide;
    // The request manager retriever
    public final a_2 g;

    public c_2(Glide glide) {
        this.glide = glide;
        this.g = new a_2(this);
    }

    // Glide.get
    public static c_2 b(Context context) {
        return new c_2(Glide.get(context));
    }

    // RequestManagerRetriever
    public static class a_2 {
        public final c_2 glide;

        public a_2(c_2 glide) {
            this.glide = glide;
        }

        // get(FragmentActivity)
        public j a(FragmentActivity activity) {
            return new j(glide, glide.glide.getRequestManagerRetriever().get(activity), activity);
        }
    }
}
