// Stand-in for an R8-merged static: Glide's checkNotNull.
package a.b.k;

import java.util.Objects;

public class r {
    // Glide's Preconditions.checkNotNull
    public static void a(Object reference, String message) {
        Objects.requireNonNull(reference, message);
    }
}
