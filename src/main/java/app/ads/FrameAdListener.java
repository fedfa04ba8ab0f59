package app.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * Empties and hides its container when onAdFailedToLoad reports a load error. onAdLoaded does nothing.
 */
public class FrameAdListener extends AdListener {
    public final FrameLayout layout;

    public FrameAdListener(FrameLayout frameLayout) {
        layout = frameLayout;
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError
                      loadAdError) {
        String error = loadAdError.toString();
        NativeAdHelper.hideLayout(layout);
    }

}
