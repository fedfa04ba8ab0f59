// Stand-in for the AdMob SDK's native ad content: n body, l call to action, F destroy.
package d.f.b.b.i.a;

import android.os.RemoteException;

public class f90 {
    public String n() throws RemoteException {
        return "An ad stands here.";
    }

    public String l() throws RemoteException {
        return "Open";
    }

    /** The placeholder holds nothing to release. */
    public void F() throws RemoteException {
    }
}
