/*
 * Robolectric tests of the settings screen. Each test taps a row through tap(), which clicks the
 * view, runs the queued main-looper work and returns the next activity the screen started, then
 * checks that intent's action, extras or target. The privacy policy test goes further and starts
 * the web screen from that intent with LaunchApp.startScreen. setUp resets the static click clock
 * and builds a fresh activity. tearDown clears AppOpenHelper.skipNextLoad, which a tap sets, so
 * the flag does not leak into the next test.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.app.LaunchApp;
import com.app.helpers.ad.AppOpenHelper;

import app.util.AppUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private Activity settings;

    @Before
    public void setUp() {
        // Static, so it would otherwise keep an earlier test's click. The share test shows that a
        // tap right after another starts nothing.
        AppUtils.lastClickTime = 0;
        settings = Robolectric.buildActivity(SettingsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingsActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        AppOpenHelper.skipNextLoad = false;
    }

    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        // A click may post work to the main looper; idling runs that work before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Gives null when nothing was started, which the double-tap check relies on; a started
        // intent is consumed here.
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void privacyPolicyOpensWebPageWithItsTitleAndUrl() {
        Intent next = tap(R.id.mLLPrivacyPolicy);
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // Opening the web page must set this static flag; tearDown puts it back.
        assertTrue(AppOpenHelper.skipNextLoad);
        Activity web = LaunchApp.startScreen(next);
        assertEquals("Privacy Policy", ((TextView) web.findViewById(R.id.mTvTitle)).getText().toString());
        WebView webView = web.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertEquals("https://sites.example/privacy-policy/home", shadowOf(webView).getLastLoadedUrl());
        web.findViewById(R.id.mIvBack).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void shareAppStartsChooserAndIgnoresDoubleTap() {
        Intent chooser = tap(R.id.mLLShareApp);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share App", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(settings.getString(R.string.share_desc) + "\n\nhttps://play.google.com/store/apps/details?id="
                + settings.getPackageName(), share.getStringExtra(Intent.EXTRA_TEXT));
        // The second tap follows at once with no clock advance, so it must start nothing.
        assertNull(tap(R.id.mLLShareApp));
    }

    @Test
    public void feedbackMailsGmailWithDeviceDetails() {
        Intent mail = tap(R.id.mLLFeedback);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("com.google.android.gm", mail.getPackage());
        assertEquals("Feedback from Cartoon Editor", mail.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("Cartoon Editor Feedback\n"));
        // The version is expected in the form name(code).
        assertTrue(text, text.contains("Device Name: ") && text.contains("App Version: 1.0.4(4)\n"));
    }

    @Test
    public void removeAdsCardLogsItsEventAndBackIconCloses() {
        tap(R.id.mCardRemoveAds);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("event: removead_card_tap")));
        // Moves the looper clock a second on, so the back tap does not come at the same instant as
        // the remove-ads tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(R.id.mIvBack);
        assertTrue(settings.isFinishing());
    }
}
