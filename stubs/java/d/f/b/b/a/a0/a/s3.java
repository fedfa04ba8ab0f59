// Stand-in for the AdMob SDK's video options parcel.
package d.f.b.b.a.a0.a;

import d.f.b.b.a.t;

public class s3 {
    public s3(t videoOptions) {
    }
}
