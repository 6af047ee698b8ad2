// Stand-in for Google Mobile Ads' internal native ad loader builder: takes every step, loads nothing.
package b.e.b.a.e.a;

import android.os.RemoteException;

public class lw1 {
    public void a(i2 listener) throws RemoteException {
    }

    public void a(r options) throws RemoteException {
    }

    public void a(fv1 adListener) throws RemoteException {
    }

    // build: the loader that AdLoader wraps
    public Object u0() throws RemoteException {
        return this;
    }
}
