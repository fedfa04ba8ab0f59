// Stand-in for the AdMob SDK's AdView (the banner).
package d.f.b.b.a;

import android.content.Context;

public class i extends k {
    public i(Context context) {
        super(context);
    }
}
