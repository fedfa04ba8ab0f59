// Stand-in for the AdMob SDK's background rewarded-interstitial load task.
package d.f.b.b.a.h0;

import android.content.Context;

import d.f.b.b.a.f_2;
import d.f.b.b.i.a.md0;

public class c_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final f_2 adRequest;
    private final b_2 loadCallback;

    public c_2(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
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
