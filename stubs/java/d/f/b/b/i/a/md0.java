// Stand-in for the AdMob SDK's rewarded interstitial ad: a non-empty unit id loads a placeholder; a its client, c its show callback.
package d.f.b.b.i.a;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAd;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

public class md0 extends RewardedInterstitialAd {
    public final sc0 a = new sc0();
    public final kd0 c = new kd0();
    private final String adUnitId;

    public md0(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(AdRequest.Builder adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        loadCallback.deliver(adUnitId, this);
    }
}
