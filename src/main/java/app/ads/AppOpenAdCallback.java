package app.ads;

import com.app.helpers.ad.AppOpenHelper;

public class AppOpenAdCallback extends d.f.b.b.a.l {

    public final AppOpenHelper helper;

    public AppOpenAdCallback(AppOpenHelper appOpenHelper) {
        helper = appOpenHelper;
    }



    /**
     * Resets all display flags, counts one more retry, then loads the next app-open ad right away.
     */
    @Override
    public void b() {
        helper.appOpenAd = null;
        helper.isAdDisplayed=false;
        helper.skipNextLoad=false;
        helper.isAdShowing=false;
        helper.retryCount++;
        helper.loadAd();
    }

    @Override
    public void c(d.f.b.b.a.a_2 adError) {
        helper.isAdShowing=false;
    }

    @Override
    public void e() {
         // These are static fields, the same ones b() and c() reset through helper.
         AppOpenHelper.isAdShowing=true;
         AppOpenHelper.isAdDisplayed=true;
    }
}
