// Stand-in for androidx AppCompatActivity under its obfuscated name: hands on to the real class.
package a.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
    // The back-press dispatcher (ComponentActivity's mOnBackPressedDispatcher)
    public final a_2 f = new a_2();

    // getSupportFragmentManager()
    public a.k.a.i f() {
        return new a.k.a.j(getSupportFragmentManager());
    }

    public class a_2 {
        // OnBackPressedDispatcher.onBackPressed(): what the inherited onBackPressed() does
        public void a() {
            getOnBackPressedDispatcher().onBackPressed();
        }
    }
}
