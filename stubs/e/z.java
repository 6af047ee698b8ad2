// Stand-in for OkHttp's MediaType under its obfuscated name: hands on to the real class.
package e;

import okhttp3.MediaType;

public class z {
    public final MediaType type;

    public z(MediaType type) {
        this.type = type;
    }

    // MediaType.get
    public static z a(String string) {
        return new z(MediaType.get(string));
    }
}
