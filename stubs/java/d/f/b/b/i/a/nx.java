// Stand-in for the AdMob SDK's native ad options parcel.
package d.f.b.b.i.a;

import d.f.b.b.a.a0.a.s3;

public class nx {
    public nx(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
              int adChoicesPlacement, s3 videoOptions, boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
