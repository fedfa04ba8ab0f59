/*
 * Sets up the home screen. onCreate casts this to MainActivity, so any other subclass fails with
 * ClassCastException. It inflates activity_main, binds views, publishes the instance, sets up the
 * toolbar and system bars, clears the preview cache and shows a native ad. It then logs the
 * screen, loads the remote poster, and may run an in-app update check that is gated by a stored
 * time.
 */
package app.base;

import android.os.Build;
import android.os.Bundle;

import com.app.analytics.Analytics;

import butterknife.ButterKnife;

import com.app.activity.MainActivity;
import com.app.activity.MyApp;
import com.app.activity.PreviewActivity;
import com.bumptech.glide.Glide;

import java.util.Calendar;
import java.util.Date;

import app.config.RemoteConfigLoader;
import app.ads.NativeAdHelper;
import app.util.AppUtils;
import app.prefs.PreferenceHelper;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public abstract class BaseMainActivity extends h.a.a.a.a_2 {


    public PreferenceHelper prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        prefs = new PreferenceHelper(BaseMainActivity.this);
        // Reads the stored "removeAds" flag into NativeAdHelper.isShowingAd; the flag is false
        // when it was never written.
        NativeAdHelper.isShowingAd = prefs.preferences.getBoolean("removeAds", false);
        ButterKnife.bind(this);
        MainActivity activity = (MainActivity) this;
        // Publishes this activity in a static field, so other code can reach it while it lives.
        MainActivity.instance = activity;
        activity.setSupportActionBar(activity.mToolbar);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
        if (Build.VERSION.SDK_INT >= 21) {
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(R.color.home));
        }
        PreviewActivity.clearCache(activity);
        // Below API 21 the window flag is turned on; from 21 it is turned off again and both bar
        // colors are set to 0, which is transparent.
        if (Build.VERSION.SDK_INT < 21) {
            activity.setWindowFlag(201326592, true);
        }
        activity.getWindow().getDecorView().setSystemUiVisibility(1792);
        if (Build.VERSION.SDK_INT >= 21) {
            activity.setWindowFlag(201326592, false);
            activity.getWindow().setStatusBarColor(0);
            activity.getWindow().setNavigationBarColor(0);
        }
        if (Build.VERSION.SDK_INT >= 23) {
            // The XOR flips the 0x2000 bit in the current visibility instead of setting it. 1792
            // does not have that bit, so here it ends up on.
            int visibility = activity.getWindow().getDecorView().getSystemUiVisibility() ^ 0x2000;
            activity.getWindow().getDecorView().setSystemUiVisibility(visibility);
        }
        NativeAdHelper.showNativeAd(activity, activity.mFrameLayout, "show_ntv_sml_home");
        Analytics.INSTANCE.logScreen(activity, "HomeScreen");
        // The poster loads only when the remote config gave a non-empty URL.
        if (!AppUtils.isEmpty(RemoteConfigLoader.posterUrl)) {
            Glide.with(activity).asBitmap().load(RemoteConfigLoader.posterUrl).into(activity.mIvPoster);
        }
        // An update check needs a network, a session count above 1 and "useInAppUpdate" set to
        // true.
        if (AppUtils.isNetworkAvailable(activity, true) && MyApp.sessionCount > 1
                && activity.prefs.preferences.getBoolean("useInAppUpdate", false)) {
            try {
                PreferenceHelper helper = activity.prefs;
                String updateInfo = RemoteConfigLoader.updateCheckTimeKey;
                // Holds epoch milliseconds as a string. When it is missing or blank, the check
                // runs right away.
                String string = helper.preferences.getString("checkUpdateTime", "");
                // Skip the update check until the stored time has passed
                if (string != null && !string.trim().isEmpty()) {
                    Calendar instance = Calendar.getInstance();
                    Date time = instance.getTime();
                    instance.setTimeInMillis(Long.parseLong(string));
                    // If now is before the stored time, onCreate returns and skips the check; a
                    // stored time one hour ahead skips it. A non-numeric value throws
                    // NumberFormatException, which the catch handles, so the check is skipped then
                    // too.
                    if (time.before(instance.getTime())) {
                        return;
                    }
                }
                activity.checkForAppUpdate();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
