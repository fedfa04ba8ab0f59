// Stand-in for the AdMob SDK's rewarded ad client: r2 attaches the show callback, p3 shows (shown, reward, dismissed).
package d.f.b.b.i.a;

import android.os.RemoteException;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.dynamic.ObjectWrapper;

public class sc0 {
    private kd0 showCallback;

    public void r2(kd0 callback) throws RemoteException {
        showCallback = callback;
    }

    public void p3(ObjectWrapper<?> activity) throws RemoteException {
        kd0 callback = showCallback;
        MobileAds.showFullScreen(() -> callback == null ? null : callback.k, () -> {
            if (callback != null && callback.l != null) callback.l.onUserEarnedReward(new cd0());
        });
    }
}
