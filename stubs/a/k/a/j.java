// Stand-in for androidx FragmentManagerImpl under its obfuscated name: wraps the real manager.
package a.k.a;

import androidx.fragment.app.FragmentManager;

public class j extends i {
    public j(FragmentManager manager) {
        super(manager);
    }
}
