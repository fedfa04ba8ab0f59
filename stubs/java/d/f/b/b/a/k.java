// Stand-in for the AdMob SDK's banner view: a request with a non-empty unit id fills it with a plain placeholder.
package d.f.b.b.a;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.MobileAds;

public class k extends FrameLayout {
    private g_2 adSize = g_2.o;
    private String adUnitId;
    private c_2 adListener;

    public k(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
        adSize = size;
    }

    public void setAdUnitId(String unitId) {
        adUnitId = unitId;
    }

    public void setAdListener(c_2 listener) {
        adListener = listener;
    }

    public void a(f_2 adRequest) {
        m error = MobileAds.loadError(adUnitId);
        MobileAds.post(() -> {
            if (error != null) {
                if (adListener != null) adListener.c(error);
                return;
            }
            TextView placeholder = new TextView(getContext());
            placeholder.setText("Ad");
            placeholder.setGravity(Gravity.CENTER);
            placeholder.setBackgroundColor(Color.LTGRAY);
            float density = getResources().getDisplayMetrics().density;
            removeAllViews();
            addView(placeholder, new LayoutParams(LayoutParams.MATCH_PARENT, (int) (adSize.height * density)));
            if (adListener != null) adListener.e();
        });
    }
}
