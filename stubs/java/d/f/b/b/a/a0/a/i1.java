// Stand-in for the AdMob SDK's remote settings manager (p2 takes a request configuration).
package d.f.b.b.a.a0.a;

import android.os.RemoteException;

public interface i1 {
    void p2(m3 configuration) throws RemoteException;
}
