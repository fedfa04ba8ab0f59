package app.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.util.AppUtils;

import com.app.activity.EffectActivity;
import com.app.activity.MainActivity;
import com.app.activity.MyApp;
import com.app.activity.PreviewActivity;
import com.app.helpers.ad.AppOpenHelper;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final List<String> events = new ArrayList<>();
    private final AdCallback callback = new AdCallback() {
        public void onFailed() { events.add("failed"); }
        public void onSkipped() { events.add("skipped"); }
        public void onDismissed() { events.add("dismissed"); }
        public void onRewarded() { events.add("rewarded"); }
    };
    private MyApp app;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        reset();
        app = (MyApp) RuntimeEnvironment.getApplication();
        app.initAppOpenHelper();
        prefs = app.getSharedPreferences(app.getPackageName(), 0);
        // Remote-config values as RemoteConfigLoader stores them.
        prefs.edit().putBoolean("show_ntv_sml_home", true).putString("Admob_Native", "native-unit")
                .putBoolean("show_bnr_preview", true).putString("Admob_Banner", "banner-unit")
                .putBoolean("show_intr", true).putString("Admob_Interstitial", "intr-unit")
                .putBoolean("show_opn_ad", true).putString("Admob_Open", "open-unit").commit();
    }

    @After
    public void reset() throws Exception {
        MobileAds.noFill = MobileAds.showFails = false;
        NativeAdHelper.isShowingAd = NativeAdHelper.isClicked = NativeAdHelper.isLoaded = false;
        NativeAdHelper.nativeLoading = NativeAdHelper.bannerLoading = false;
        NativeAdHelper.nativeAd = NativeAdBinder.nativeAd = null;
        NativeAdBinder.openCount = NativeAdBinder.clicksSinceOpen = NativeAdBinder.totalClicks = 0;
        AdManager.currentActivity = null;
        AdManager.callback = null;
        AdManager.rewardedAd = null;
        AdManager.rewardedInterstitialAd = null;
        AdManager.loadingDialog = AppUtils.progressDialog = null;
        AppOpenHelper.isAdLoading = AppOpenHelper.isAdDisplayed = AppOpenHelper.skipNextLoad = false;
        AppOpenHelper.isAdShowing = AppOpenHelper.isSplashAdShowing = AppOpenHelper.hasRetriedLoad = false;
        if (MyApp.appOpenHelper != null) ProcessLifecycleOwner.get().getLifecycle().removeObserver(MyApp.appOpenHelper);
        MyApp.appOpenHelper = null;
        // The process starts in the background.
        for (Object[] f : new Object[][]{{"startedCount", 0}, {"state", Lifecycle.State.CREATED}}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField((String) f[0]);
            field.setAccessible(true);
            field.set(ProcessLifecycleOwner.get(), f[1]);
        }
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static FrameLayout slot(Activity screen) {
        return screen.findViewById(R.id.mFrameLayout);
    }

    private static boolean hidden(FrameLayout slot) {
        return slot.getVisibility() == View.GONE && slot.getChildCount() == 0;
    }

    private static boolean showing(android.app.AlertDialog dialog) {
        return dialog != null && dialog.isShowing();
    }

    @Test
    public void slotsShowAdsAndFullScreenAdsHandBack() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        NativeAdView card = (NativeAdView) slot(home.get()).getChildAt(0);
        assertEquals("Placeholder ad", text(card, R.id.ad_headline));
        assertEquals("An ad stands here.", text(card, R.id.ad_body));
        // The small card's media frame is 80dp (the full card's 160dp).
        assertEquals((int) (80 * app.getResources().getDisplayMetrics().density), card.getMediaView().getLayoutParams().height);

        ActivityController<PreviewActivity> preview = Robolectric.buildActivity(PreviewActivity.class).setup();
        idle();
        AdView banner = (AdView) slot(preview.get()).getChildAt(0);
        assertEquals("Ad", ((TextView) banner.getChildAt(0)).getText().toString());

        AdManager.showInterstitial(preview.get(), callback);
        idle();
        assertEquals(List.of("rewarded", "dismissed"), events);
        assertFalse(showing(AppUtils.progressDialog));

        // The app open ad loaded when the app came up; leaving and coming back shows it once.
        AppOpenHelper helper = MyApp.appOpenHelper;
        Object loaded = helper.appOpenAd;
        home.pause().stop();
        preview.pause().stop();
        idle();
        preview.restart().start().resume();
        idle();
        assertEquals(1, helper.retryCount);
        assertNotNull(helper.appOpenAd);
        assertNotSame(loaded, helper.appOpenAd);
    }

    @Test
    public void noFillReportsFailureAndLeavesSlotsHidden() {
        MobileAds.noFill = true;
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        Activity preview = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        idle();
        assertTrue(hidden(slot(home)));
        assertTrue(hidden(slot(preview)));
        AdManager.showInterstitial(preview, callback);
        idle();
        assertEquals(List.of("failed"), events);
        assertFalse(showing(AppUtils.progressDialog));
        assertNull(MyApp.appOpenHelper.appOpenAd);

        // The fill comes back: the next screen's slot loads again.
        MobileAds.noFill = false;
        Activity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertTrue(slot(again).getChildAt(0) instanceof NativeAdView);
    }

    @Test
    public void nativeSlotGatesAndCache() {
        prefs.edit().putBoolean("removeAds", true).commit();
        assertTrue(hidden(slot(Robolectric.buildActivity(MainActivity.class).setup().get())));
        prefs.edit().remove("removeAds").commit();
        Activity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        FrameLayout frame = new FrameLayout(home);
        NativeAdHelper.showNativeAd(home, frame, "show_ntv_sml_setting");
        assertTrue(hidden(frame));
        // A slot hidden earlier shows the ad it is given later.
        NativeAdHelper.showNativeAd(home, frame, "show_ntv_sml_home");
        assertEquals(View.VISIBLE, frame.getVisibility());
        // The unclicked ad is reused without a request: with no fill it still shows.
        MobileAds.noFill = true;
        NativeAdHelper.showNativeAd(home, frame = new FrameLayout(home), "show_ntv_sml_home");
        assertEquals("Placeholder ad", text(frame, R.id.ad_headline));
        // A click marks it used and skips the next app open load; the next show requests anew.
        frame.findViewById(R.id.ad_call_to_action).performClick();
        assertTrue(AppOpenHelper.skipNextLoad);
        NativeAdHelper.showNativeAd(home, frame, "show_ntv_sml_home");
        idle();
        assertTrue(hidden(frame));
        MobileAds.noFill = false;
        prefs.edit().putString("Admob_Native", "").commit();
        NativeAdHelper.showNativeAd(home, frame = new FrameLayout(home), "show_ntv_sml_home");
        assertTrue(hidden(frame));
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        NativeAdHelper.showNativeAd(home, frame = new FrameLayout(home), "show_ntv_sml_home");
        assertTrue(hidden(frame));
    }

    @Test
    public void processingAdCountsOpensAndHidesPastTheClickLimit() {
        prefs.edit().putBoolean("show_ntv_fl_effect_new", true).putString("Admob_Native_Process", "process-unit")
                .putInt("max_ntv_prcs_adclick", 1).putBoolean("max_ntv_prcs_adclick_action_hide", true).commit();
        Activity effect = Robolectric.buildActivity(EffectActivity.class,
                EffectActivity.createIntent(app, Uri.parse("file:///none.png"))).setup().get();
        idle();
        FrameLayout frame = slot(effect);
        assertEquals("Placeholder ad", text(frame, R.id.ad_headline));
        assertEquals(1, NativeAdBinder.openCount);
        View action = frame.findViewById(R.id.ad_call_to_action);
        action.performClick();
        assertEquals(View.VISIBLE, frame.getVisibility());
        action.performClick();
        assertTrue(hidden(frame));
        assertNull(NativeAdBinder.nativeAd);
    }

    @Test
    public void interstitialGatesAnswerSkipOrFailure() {
        Activity screen = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        NativeAdHelper.isShowingAd = true;
        AdManager.showInterstitial(screen, callback);
        NativeAdHelper.isShowingAd = false;
        AdManager.showInterstitialOrRewarded(screen, callback);
        prefs.edit().putString("Admob_Interstitial", "").commit();
        AdManager.showInterstitial(screen, callback);
        prefs.edit().putBoolean("show_intr", false).commit();
        AdManager.showInterstitial(screen, callback);
        idle();
        assertEquals(List.of("skipped", "skipped", "failed", "skipped"), events);
        assertNull(AppUtils.progressDialog);
    }

    @Test
    public void watchAdsDialogShowsRewardedAdsAndFallsBack() {
        prefs.edit().putBoolean("show_intr_rwd", true).putString("Admob_Reward", "reward-unit").commit();
        Activity screen = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        AdManager.showInterstitialOrRewarded(screen, callback);
        View dialog = AdManager.loadingDialog.getWindow().getDecorView();
        dialog.findViewById(R.id.mLLWatchAds).performClick();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.mLLLoading).getVisibility());
        // No rewarded interstitial unit: the interstitial shows in its place.
        idle();
        assertEquals(List.of("rewarded", "dismissed"), events);
        assertFalse(showing(AdManager.loadingDialog));

        events.clear();
        AdManager.showWatchAdsDialog("rwd");
        AdManager.loadingDialog.findViewById(R.id.mLLWatchAds).performClick();
        idle();
        assertEquals(List.of("rewarded", "dismissed"), events);
        assertTrue(prefs.getLong("rewardSeenTime", 0) > 0);
        assertTrue(NativeAdHelper.isLoaded);

        // No fill: rewarded falls back to the rewarded interstitial, then the interstitial, then fails.
        events.clear();
        MobileAds.noFill = true;
        NativeAdHelper.isLoaded = false;
        prefs.edit().putString("Admob_Intr_Reward", "intr-reward-unit").commit();
        AdManager.showWatchAdsDialog("rwd");
        AdManager.loadingDialog.findViewById(R.id.mLLWatchAds).performClick();
        idle();
        assertEquals(List.of("failed"), events);
        assertFalse(showing(AdManager.loadingDialog));

        // No rewarded unit: the loading dialog closes and the caller hears of it.
        events.clear();
        prefs.edit().putString("Admob_Reward", "").commit();
        AdManager.showWatchAdsDialog("rwd");
        AdManager.loadingDialog.findViewById(R.id.mLLWatchAds).performClick();
        assertEquals(List.of("failed"), events);
        assertFalse(showing(AdManager.loadingDialog));
        // No fill and no rewarded interstitial offer: skipped, and the dialog closes too.
        events.clear();
        prefs.edit().putString("Admob_Reward", "reward-unit").putBoolean("show_intr_rwd", false).commit();
        AdManager.showWatchAdsDialog("rwd");
        AdManager.loadingDialog.findViewById(R.id.mLLWatchAds).performClick();
        idle();
        assertEquals(List.of("skipped"), events);
        assertFalse(showing(AdManager.loadingDialog));
    }

    @Test
    public void fullScreenAdsThatCannotShowHandBack() {
        prefs.edit().putString("Admob_Reward", "reward-unit").putString("Admob_Intr_Reward", "intr-reward-unit").commit();
        ActivityController<PreviewActivity> screen = Robolectric.buildActivity(PreviewActivity.class).setup();
        AdManager.currentActivity = screen.get();
        AdManager.callback = callback;
        MobileAds.showFails = true;
        AdManager.showAdForType("intr_rwd");
        idle();
        assertEquals(List.of("failed"), events);

        // Ads that load while the app is in the background are skipped.
        events.clear();
        MobileAds.showFails = false;
        screen.pause().stop();
        idle();
        AdManager.showInterstitial(screen.get(), callback);
        idle();
        AdManager.showAdForType("intr_rwd");
        AdManager.showAdForType("rwd");
        idle();
        assertEquals(List.of("skipped", "skipped", "skipped"), events);
        // Back in front, the kept rewarded ad shows and its loading dialog closes.
        events.clear();
        screen.restart().start().resume();
        AdManager.showWatchAdsDialog("rwd");
        AdManager.loadingDialog.findViewById(R.id.mLLWatchAds).performClick();
        idle();
        assertEquals(List.of("rewarded", "dismissed"), events);
        assertFalse(showing(AdManager.loadingDialog));
    }

    @Test
    public void bannersLaidOutTogetherBothLoad() {
        Activity screen = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        android.view.ViewGroup content = screen.findViewById(android.R.id.content);
        FrameLayout[] slots = {new FrameLayout(screen), new FrameLayout(screen)};
        for (FrameLayout slot : slots) NativeAdHelper.loadBannerAd(screen, slot, "show_bnr_preview");
        for (FrameLayout slot : slots) content.addView(slot);
        idle();
        for (FrameLayout slot : slots) assertEquals(1, ((AdView) slot.getChildAt(0)).getChildCount());
    }

    @Test
    public void appOpenAdForTheSplashAndTheForeground() {
        MobileAds.noFill = true;
        Robolectric.buildActivity(PreviewActivity.class).setup();
        AppOpenHelper helper = MyApp.appOpenHelper;
        idle();
        // The splash waits for the app open ad: with no fill it is told so.
        AppOpenHelper.isSplashAdShowing = true;
        helper.showAd(callback);
        idle();
        assertEquals(List.of("failed"), events);
        // Once the splash gave up, the app coming to the foreground loads again.
        MobileAds.noFill = false;
        helper.onStart();
        idle();
        assertNotNull(helper.appOpenAd);
        // A skipped load skips one foreground show.
        AppOpenHelper.skipNextLoad = true;
        helper.onStart();
        idle();
        assertFalse(AppOpenHelper.skipNextLoad);
        assertEquals(0, helper.retryCount);
        // An earlier screen destroyed after a later one came up leaves the later one current.
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Activity later = Robolectric.buildActivity(PreviewActivity.class).setup().get();
        home.pause().stop().destroy();
        assertSame(later, helper.currentActivity);
    }
}
