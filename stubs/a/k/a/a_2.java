// Stand-in for androidx BackStackRecord under its obfuscated name: a transaction begun on the real manager.
package a.k.a;

import androidx.fragment.app.FragmentManager;

public class a_2 extends q {
    // The manager the transaction belongs to (mManager)
    public final FragmentManager r;

    public a_2(j manager) {
        super(manager.manager.beginTransaction());
        this.r = manager.manager;
    }
}
