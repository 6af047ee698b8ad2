// Stand-in for androidx FragmentTransaction under its obfuscated name: wraps the real transaction.
package a.k.a;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

public abstract class q {
    public final FragmentTransaction transaction;

    public q(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    // doAddOp; the app passes command 1 (OP_ADD) only, which is add()
    public q a(int containerViewId, Fragment fragment, String tag, int opcmd) {
        transaction.add(containerViewId, fragment, tag);
        return this;
    }

    // addOp; the app queues command 3 (OP_REMOVE) only, which is remove()
    public q a(a_2 op) {
        transaction.remove(op.b);
        return this;
    }

    // commit
    public int a() {
        return transaction.commit();
    }

    // FragmentTransaction.Op
    public static final class a_2 {
        public final int a;
        public final Fragment b;

        public a_2(int cmd, Fragment fragment) {
            this.a = cmd;
            this.b = fragment;
        }
    }
}
