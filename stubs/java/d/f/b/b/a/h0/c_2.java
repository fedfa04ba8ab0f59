// Stand-in for the AdMob SDK's background rewarded-interstitial load task.
package d.f.b.b.a.h0;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewardedinterstitial.RewardedInterstitialAdLoadCallback;

import d.f.b.b.i.a.md0;

public class c_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final AdRequest adRequest;
    private final RewardedInterstitialAdLoadCallback loadCallback;

    public c_2(Context context, String adUnitId, AdRequest adRequest, RewardedInterstitialAdLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        new md0(context, adUnitId).a(adRequest.a, loadCallback);
    }
}
