/*
 * Keeps AppOpenHelper's display flags in step with the full-screen lifecycle of an app-open ad.
 * Showing sets isAdShowing and isAdDisplayed. A failed show clears only isAdShowing. Dismissal
 * drops the ad, clears the flags and skipNextLoad, counts a retry and starts the next load.
 */
package app.ads;

import com.app.helpers.ad.AppOpenHelper;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenAdCallback extends FullScreenContentCallback {

    public final AppOpenHelper helper;

    public AppOpenAdCallback(AppOpenHelper appOpenHelper) {
        helper = appOpenHelper;
    }



    @Override
    public void onAdDismissedFullScreenContent() {
        helper.appOpenAd = null;
        helper.isAdDisplayed=false;
        helper.skipNextLoad=false;
        helper.isAdShowing=false;
        // The retry count is raised on every dismissal, before loadAd is called.
        helper.retryCount++;
        helper.loadAd();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        helper.isAdShowing=false;
    }

    @Override
    public void onAdShowedFullScreenContent() {
         // These are static fields, the same ones onAdDismissedFullScreenContent() and onAdFailedToShowFullScreenContent() reset through helper.
         AppOpenHelper.isAdShowing=true;
         AppOpenHelper.isAdDisplayed=true;
    }
}
