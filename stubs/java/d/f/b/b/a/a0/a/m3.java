// Stand-in for the AdMob SDK's request configuration parcel.
package d.f.b.b.a.a0.a;

import d.f.b.b.a.q;

public class m3 {
    public m3(q configuration) {
    }
}
