// Stand-in for Retrofit's Utils under its obfuscated name (checkNotNull).
package h;

import java.util.Objects;

public class q {
    public static <T> T a(T object, String message) {
        return Objects.requireNonNull(object, message);
    }
}
