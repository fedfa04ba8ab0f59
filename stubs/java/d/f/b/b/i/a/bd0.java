// Stand-in for the AdMob SDK's rewarded ad: a non-empty unit id loads a placeholder; a its client, c its show callback.
package d.f.b.b.i.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public class bd0 extends RewardedAd {
    public final sc0 a = new sc0();
    public final kd0 c = new kd0();
    private final String adUnitId;

    public bd0(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdRequest.Builder adRequest, RewardedAdLoadCallback loadCallback) {
        loadCallback.deliver(adUnitId, this);
    }
}
