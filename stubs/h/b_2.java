// Stand-in for Retrofit's Call under its obfuscated name; h.o builds its calls.
package h;

public interface b_2<T> {
    // enqueue
    void a(d_2<T> callback);
}
