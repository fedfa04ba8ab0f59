// Stand-in for the AdMob SDK's rewarded ad show callback: k full-screen callback, l reward listener.
package d.f.b.b.i.a;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public class kd0 {
    public FullScreenContentCallback k;
    public OnUserEarnedRewardListener l;
}
