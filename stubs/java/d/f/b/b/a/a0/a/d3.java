// Stand-in for the AdMob SDK's native ad loader builder state: unit id and listeners (empty when made bare).
package d.f.b.b.a.a0.a;

import d.f.b.b.i.a.i90;

public class d3 {
    public String adUnitId;
    public i90 nativeAdListener;
    public u3 adListener;
}
