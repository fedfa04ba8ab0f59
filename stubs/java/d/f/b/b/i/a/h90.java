// Stand-in for the AdMob SDK's native ad: a plain placeholder with texts and an icon; a the ad's content, c its icon.
package d.f.b.b.i.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.nativead.NativeAd;

public class h90 extends NativeAd {
    public final f90 a = new f90();
    public final g90 c = new g90(new ColorDrawable(Color.GRAY));
    /** The loader's ad listener: told when the ad is bound and clicked. */
    public final AdListener listener;

    public h90(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public String getAdvertiser() {
        return "Advertiser";
    }

    @Override
    public String getHeadline() {
        return "Placeholder ad";
    }

    /** The placeholder has no media. */
    @Override
    public Object getMediaContent() {
        return null;
    }

    @Override
    public String getPrice() {
        return "Free";
    }

    @Override
    public String getStore() {
        return "Store";
    }
}
