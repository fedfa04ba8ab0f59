// Stand-in for the AdMob SDK's background rewarded-ad load task.
package d.f.b.b.a.g0;

import android.content.Context;

import d.f.b.b.a.f_2;
import d.f.b.b.i.a.bd0;

public class d_2 implements Runnable {
    private final Context context;
    private final String adUnitId;
    private final f_2 adRequest;
    private final c_2 loadCallback;

    public d_2(Context context, String adUnitId, f_2 adRequest, c_2 loadCallback) {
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
