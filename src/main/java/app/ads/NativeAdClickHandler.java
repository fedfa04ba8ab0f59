/*
 * Listens to a native ad's load, failure and click events. It counts clicks per load in
 * NativeAdBinder and applies a click limit stored in the package-named preferences. When the count
 * reaches that limit, two more preference flags decide whether the click is logged and whether the
 * ad is torn down and its container hidden.
 */
package app.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.FrameLayout;

import com.app.analytics.Analytics;

import com.app.helpers.ad.AppOpenHelper;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

import d.f.b.b.i.a.h90;
import d.f.b.b.i.a.pg0;

public class NativeAdClickHandler extends AdListener {
    public final FrameLayout container;
    public final Context context;

    public NativeAdClickHandler(FrameLayout container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        NativeAdBinder.isClicked = true;

        Context ctx = context;
        SharedPreferences mPrefs = ctx.getSharedPreferences(ctx.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();

        // With no stored limit, the default -1 lets every click pass the check. Example with limit
        // 2: after a load the count is 0, the first two clicks see 0 and 1, and the third sees 2,
        // so it is the one logged or hidden.
        int limit = mPrefs.getInt("max_ntv_prcs_adclick", -1);
        if (NativeAdBinder.clicksSinceOpen >= limit) {
            if (mPrefs.getBoolean("max_ntv_prcs_adlog", false)) {
                Bundle bundle = new Bundle();
                bundle.putString("NativeAd", "NtvProcessAd");
                bundle.putString("from", "NtvProcess_onAdClicked");
                bundle.putString("action", "adDestroy");
                bundle.putInt("processNativeAdClicked", NativeAdBinder.clicksSinceOpen);
                Analytics.INSTANCE.logEvent(context, "NtvProcessAdClicked", bundle);
            }

            // Tear-down needs both the hide flag and a container; without them the click is only
            // counted.
            if (mPrefs.getBoolean("max_ntv_prcs_adclick_action_hide", false) && container != null) {
                NativeAd nativeAd = NativeAdBinder.nativeAd;
                if (nativeAd != null) {
                    h90 adImpl = (h90) nativeAd;
                    try {
                        adImpl.a.F();
                    } catch (RemoteException e) {
                        pg0.e("", e);
                    }
                }
                NativeAdBinder.nativeAd = null;
                // The increment below turns -1 into 0, so counting restarts from zero.
                NativeAdBinder.clicksSinceOpen = -1;
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }
        }

        NativeAdBinder.clicksSinceOpen++;
        NativeAdBinder.totalClicks++;

        // Independently of the limit, each click sets AppOpenHelper.skipNextLoad when show_opn_ad
        // is enabled.
        if (NativeAdHelper.isAdEnabled(context, "show_opn_ad")) {
            AppOpenHelper.skipNextLoad = true;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError adError) {
        String.valueOf(adError.getCode());
        NativeAdBinder.hideAdContainer(container);
    }

    @Override
    public void onAdLoaded() {
        // Each load starts a fresh click count, so the limit applies per loaded ad.
        NativeAdBinder.openCount++;
        NativeAdBinder.clicksSinceOpen = 0;
    }
}
