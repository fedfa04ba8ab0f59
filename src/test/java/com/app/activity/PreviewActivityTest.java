/*
 * Tests the preview screen: it shows the cached result bitmap, switches style, lets the user
 * discard, and routes Save through rewarded or interstitial ads to ShareActivity. The ads depend
 * on static fields in AdManager, NativeAdHelper, MobileAds and AppOpenHelper, which resetAds
 * restores before and after each test. A test turns an ad type on with flag, builds the screen
 * with start, and taps Save with save, which moves the looper clock two seconds so that delayed
 * launches fire.
 */
package com.app.activity;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.app.helpers.ad.AppOpenHelper;
import com.google.android.gms.ads.MobileAds;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.ads.AdManager;
import app.ads.NativeAdHelper;
import app.rating.ImageCache;
import app.util.AppUtils;
import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Passed to createIntent and expected back as the data of the EffectActivity launch.
     */
    private final Uri image = Uri.parse("content://media/external/images/media/7");

    @Before
    public void setUp() {
        // The screen displays ImageCache.bitmap, so it must be set before start; tearDown clears
        // it again.
        ImageCache.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // Style 1 is preselected, which is why the first effect starts out highlighted.
        MainActivity.selectedStyle = 1;
        AppUtils.lastClickTime = 0;
        resetAds();
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
    }

    @After
    public void tearDown() {
        ImageCache.bitmap = null;
        MainActivity.selectedStyle = -1;
        PreviewActivity.instance = null;
        resetAds();
    }

    private static void resetAds() {
        MobileAds.noFill = false;
        NativeAdHelper.isShowingAd = false;
        NativeAdHelper.isLoaded = false;
        AdManager.callback = null;
        AdManager.currentActivity = null;
        AdManager.loadingDialog = null;
        AdManager.interstitialAd = null;
        AdManager.rewardedAd = null;
        AdManager.rewardedInterstitialAd = null;
        AdManager.pendingShow = true;
        AppUtils.progressDialog = null;
        AppOpenHelper.isAdShowing = false;
    }

    private PreviewActivity start() {
        // setup takes the activity through create, start and resume.
        return Robolectric.buildActivity(PreviewActivity.class, PreviewActivity.createIntent(app, image)).setup().get();
    }

    /** Taps Save and returns the screen it opened, or null. */
    private String save(PreviewActivity preview) {
        preview.findViewById(R.id.mLLSave).performClick();
        // idleFor moves the looper clock two seconds and runs the tasks that became due; a launch
        // scheduled later than that reads as null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(preview).getNextStartedActivity();
        // Null means Save has started nothing yet, for example while it waits on a rewarded ad.
        return next == null ? null : next.getComponent().getClassName();
    }

    /** Remote-config values as RemoteConfigLoader stores them: an ad flag on, with the ad units. */
    private void flag(String key) {
        // Both ad unit ids are written whichever flag is set, and commit stores them before start
        // reads them.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putBoolean(key, true)
                .putString("Admob_Reward", "rwd-unit").putString("Admob_Interstitial", "intr-unit").commit();
    }

    @Test
    public void previewShowsResultSwitchesStyleAndDiscards() {
        PreviewActivity preview = start();
        // assertSame checks that the screen shows the cached object itself.
        assertSame(ImageCache.bitmap, ((BitmapDrawable) preview.mIvImage.getDrawable()).getBitmap());
        assertNotNull(preview.mLLEf1.getBackground());
        assertNull(preview.mLLEf3.getBackground());

        // The tap moves the highlight and selectedStyle at once, but EffectActivity is launched
        // only after a delay: nothing right away, the launch after 200 ms.
        preview.findViewById(R.id.mLLEf3).performClick();
        assertEquals(3, MainActivity.selectedStyle);
        assertNotNull(preview.mLLEf3.getBackground());
        assertNull(preview.mLLEf1.getBackground());
        assertNull(shadowOf(preview).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent effect = shadowOf(preview).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), effect.getComponent().getClassName());
        assertEquals(image, effect.getData());
        assertTrue(preview.isFinishing());

        PreviewActivity other = start();
        other.findViewById(R.id.mIvBack).performClick();
        // Back opens a confirm dialog; Discard in it finishes the screen.
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnDiscard).performClick();
        assertTrue(other.isFinishing());
    }

    @Test
    public void saveSkipsAdsWhenOfflineOrAnAdIsShowing() {
        flag("show_rwd");
        // Even with rewarded ads on, an ad already on screen makes Save go straight to Share.
        NativeAdHelper.isShowingAd = true;
        assertEquals(ShareActivity.class.getName(), save(start()));

        NativeAdHelper.isShowingAd = false;
        // A null active network means offline, which also skips the ad.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertEquals(ShareActivity.class.getName(), save(start()));
    }

    @Test
    public void saveAfterRewardedAdOpensShareOnceRewarded() {
        flag("show_rwd");
        PreviewActivity preview = start();
        // With rewarded ads on and no recent reward, Save shows the watch-ads dialog and starts
        // nothing.
        assertNull(save(preview));
        assertTrue(AdManager.loadingDialog.isShowing());
        AdManager.callback.onDismissed(); // the ad closed before its reward
        assertNull(shadowOf(preview).getNextStartedActivity());
        // Watch Ads this time leads to the reward: Share opens and the reward time is stored for
        // the 24-hour skip.
        AdManager.loadingDialog.findViewById(R.id.mLLWatchAds).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShareActivity.class.getName(), shadowOf(preview).getNextStartedActivity().getComponent().getClassName());
        assertTrue(preview.getSharedPreferences(app.getPackageName(), 0).getLong("rewardSeenTime", 0) > 0);
    }

    @Test
    public void rewardSeenInTheLast24HoursSkipsTheWatchAdsDialog() {
        flag("show_rwd");
        long hour = 3600_000L;
        // 23 hours ago is inside the 24-hour window, so Save goes straight to Share and no dialog
        // is made; 25 hours ago is outside it and the dialog returns.
        app.getSharedPreferences(app.getPackageName(), 0).edit().putLong("rewardSeenTime", System.currentTimeMillis() - 23 * hour).commit();
        assertEquals(ShareActivity.class.getName(), save(start()));
        assertNull(AdManager.loadingDialog);

        app.getSharedPreferences(app.getPackageName(), 0).edit().putLong("rewardSeenTime", System.currentTimeMillis() - 25 * hour).commit();
        assertNull(save(start()));
        assertTrue(AdManager.loadingDialog.isShowing());
    }

    @Test
    public void loadedInterstitialOpensShareWhenClosedOrFailing() {
        flag("show_intr");
        // With an interstitial marked as loaded, Save shows it, opens Share once it closes, and
        // clears the interstitial reference.
        NativeAdHelper.isLoaded = true;
        assertEquals(ShareActivity.class.getName(), save(start()));
        assertNull(AdManager.interstitialAd);

        // When the ad fails to fill, Save still reaches Share.
        MobileAds.noFill = true;
        assertEquals(ShareActivity.class.getName(), save(start()));
    }
}
