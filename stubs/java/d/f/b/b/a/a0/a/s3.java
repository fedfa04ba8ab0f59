// Stand-in for the AdMob SDK's video options parcel.
package d.f.b.b.a.a0.a;

import com.google.android.gms.ads.VideoOptions;

public class s3 {
    public s3(VideoOptions videoOptions) {
    }
}
