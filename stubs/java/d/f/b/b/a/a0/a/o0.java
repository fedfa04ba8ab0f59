// Stand-in for the AdMob SDK's interstitial client: c3 attaches the full-screen callback.
package d.f.b.b.a.a0.a;

import android.os.RemoteException;

public class o0 {
    public v callback;

    public void c3(v callback) throws RemoteException {
        this.callback = callback;
    }
}
