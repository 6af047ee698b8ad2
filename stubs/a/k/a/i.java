// Stand-in for androidx FragmentManager under its obfuscated name: wraps the real manager.
package a.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public abstract class i {
    public final FragmentManager manager;

    public i(FragmentManager manager) {
        this.manager = manager;
    }

    // findFragmentByTag
    public Fragment a(String tag) {
        return manager.findFragmentByTag(tag);
    }
}
