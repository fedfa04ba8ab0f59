// Stand-in for the AdMob SDK's native ad: a plain placeholder with texts and an icon; a the ad's content, c its icon.
package d.f.b.b.i.a;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import d.f.b.b.a.d0.b_2;

public class h90 extends b_2 {
    public final f90 a = new f90();
    public final g90 c = new g90(new ColorDrawable(Color.GRAY));
    /** The loader's ad listener: told when the ad is shown and clicked. */
    public final d.f.b.b.a.c_2 listener;

    public h90(d.f.b.b.a.c_2 listener) {
        this.listener = listener;
    }

    @Override
    public String a() {
        return "Advertiser";
    }

    @Override
    public String b() {
        return "Placeholder ad";
    }

    /** The placeholder has no media. */
    @Override
    public Object c() {
        return null;
    }

    @Override
    public String d() {
        return "Free";
    }

    @Override
    public String e() {
        return "Store";
    }
}
