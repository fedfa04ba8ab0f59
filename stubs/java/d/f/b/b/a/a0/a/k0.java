// Stand-in for the AdMob SDK's native ad loader builder: s2 loaded listener, m4 options, j1 ad listener, b builds.
package d.f.b.b.a.a0.a;

import android.os.RemoteException;

import d.f.b.b.i.a.i90;
import d.f.b.b.i.a.nx;

public class k0 extends d3 {
    public k0(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void s2(i90 listener) throws RemoteException {
        nativeAdListener = listener;
    }

    public void m4(nx options) throws RemoteException {
    }

    public void j1(u3 listener) throws RemoteException {
        adListener = listener;
    }

    public c3 b() throws RemoteException {
        return new c3(this);
    }
}
