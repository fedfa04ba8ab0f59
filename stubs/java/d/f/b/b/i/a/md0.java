// Stand-in for the AdMob SDK's rewarded interstitial ad: a non-empty unit id loads a placeholder; a its client, c its show callback.
package d.f.b.b.i.a;

import android.content.Context;

import d.f.b.b.a.f_2;
import d.f.b.b.a.h0.a_2;
import d.f.b.b.a.h0.b_2;

public class md0 extends a_2 {
    public final sc0 a = new sc0();
    public final kd0 c = new kd0();
    private final String adUnitId;

    public md0(Context context, String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(f_2.a_2 adRequest, b_2 loadCallback) {
        loadCallback.deliver(adUnitId, this);
    }
}
