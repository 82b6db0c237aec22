// Stand-in for the ads SDK (Google Mobile Ads is not rebuilt here).
package c.d.b.b.f.a;

import android.os.RemoteException;

/** Native ad loader builder; it keeps nothing, since the loader never loads an ad. */
public class z12 {
    public void a(m3 listener) throws RemoteException {
    }

    public void a(w0 options) throws RemoteException {
    }

    public void a(v02 listener) throws RemoteException {
    }

    /** Builds the loader. */
    public z12 z0() throws RemoteException {
        return this;
    }
}
