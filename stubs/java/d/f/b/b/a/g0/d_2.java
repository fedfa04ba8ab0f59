// Stand-in for the AdMob SDK's background rewarded-ad load task.
package d.f.b.b.a.g0;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import d.f.b.b.i.a.bd0;

public class d_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final AdRequest adRequest;
    private final RewardedAdLoadCallback loadCallback;

    public d_2(Context context, String adUnitId, AdRequest adRequest, RewardedAdLoadCallback loadCallback) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.loadCallback = loadCallback;
    }

    @Override
    public void run() {
        new bd0(context, adUnitId).a(adRequest.a, loadCallback);
    }
}
