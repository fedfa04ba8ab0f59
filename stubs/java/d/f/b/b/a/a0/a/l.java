// Stand-in for the AdMob SDK's call that makes a native ad loader builder: d returns a k0 for the unit id.
package d.f.b.b.a.a0.a;

import android.content.Context;

import d.f.b.b.i.a.j60;

public class l {
    private final String adUnitId;

    public l(r clientFactory, Context context, String adUnitId, j60 adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new k0(adUnitId);
    }
}
