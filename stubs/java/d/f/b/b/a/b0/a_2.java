// Stand-in for the AdMob SDK's InterstitialAd: a load with a non-empty unit id gets a placeholder ad.
package d.f.b.b.a.b0;

import android.app.Activity;
import android.content.Context;

import d.f.b.b.a.f_2;
import d.f.b.b.i.a.r30;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
        loadCallback.deliver(adUnitId, new r30());
    }

    public abstract void b(Activity activity);
}
