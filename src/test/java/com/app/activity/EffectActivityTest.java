/*
 * Runs the effect screen against the AI image library, which works on its own thread, using a red
 * 64x48 photo saved into Temp. The tests wait in two ways: requested polls until the library holds
 * a non-empty processing id, and runUntil advances the main looper second by second with real
 * sleeps so the library's thread keeps pace. ImageCache.bitmap is the result the screen fills
 * before opening the preview. That field, the remote like list and the selected style are all
 * static, so they are reset after each test.
 */
package com.app.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;

import org.cyvirix.aiimage.AIImageProcess;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.config.RemoteConfigLoader;
import app.rating.ImageCache;

import java.io.File;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EffectActivityTest {

    Uri photo;

    @Before
    public void setUp() {
        // Cleared before the photo is saved, so only a result from this test can fill it.
        ImageCache.bitmap = null;
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        photo = SelectImageActivity.saveBitmapAndGetUri(RuntimeEnvironment.getApplication(), bitmap, "Temp");
    }

    @After
    public void tearDown() {
        ImageCache.bitmap = null;
        RemoteConfigLoader.likeList = null;
        MainActivity.selectedStyle = -1;
    }

    static EffectActivity start(Uri uri) {
        return Robolectric.buildActivity(EffectActivity.class,
                EffectActivity.createIntent(RuntimeEnvironment.getApplication(), uri)).setup().get();
    }

    /** The request id once the photo has been sent to the server (the library works on its own thread). */
    static String requested(EffectActivity screen) throws InterruptedException {
        // Polls for at most 1000 x 10 ms, about 10 s of real time.
        for (int i = 0; i < 1000; i++) {
            AIImageProcess process = screen.imageProcessor.imageProcess;
            // An empty id means no request has been sent yet.
            if (process != null && !process.mProcessingUUID.isEmpty()) {
                return process.mProcessingUUID;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no request was sent");
    }

    /** Lets the clock run (3 s polls, 6 s on screen) while the library's thread keeps up, until done. */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // At most 40 simulated seconds, with 50 ms of real time after each so the library's thread
        // can deliver between clock steps.
        for (int i = 0; i < 40 && !done.getAsBoolean(); i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
    }

    @Test
    public void photoComesBackAsPreviewAndTheSamePhotoAgainFromTheCache() throws Exception {
        EffectActivity screen = start(photo);
        requested(screen);
        runUntil(screen::isFinishing);
        Intent preview = shadowOf(screen).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview receives the original photo's URI as inUri.
        assertEquals(photo.toString(), preview.getStringExtra("inUri"));
        assertEquals(48, ImageCache.bitmap.getHeight());
        // ORing both sides with 0x0f0f0f ignores the low 4 bits of each channel: red 0xffff0000
        // becomes 0xffff0f0f, and so does any pixel within 16 levels of it per channel.
        assertEquals(Color.RED | 0x0f0f0f, ImageCache.bitmap.getPixel(32, 24) | 0x0f0f0f);

        ImageCache.bitmap = null;
        EffectActivity again = start(photo);
        runUntil(again::isFinishing);
        preview = shadowOf(again).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The same photo a second time comes from the cache: no request id is set, and the full 64
        // px width returns.
        assertEquals("", again.imageProcessor.imageProcess.mProcessingUUID);
        assertEquals(64, ImageCache.bitmap.getWidth());
    }

    @Test
    public void discardWhileProcessingCancelsTheJob() throws Exception {
        EffectActivity screen = start(photo);
        String id = requested(screen);
        screen.onBackPressed();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // The back press opens a sheet; Cancel closes only the sheet and keeps the screen running.
        sheet.findViewById(R.id.mBtnCancel).performClick();
        assertFalse(sheet.isShowing());
        assertFalse(screen.isFinishing());

        screen.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.mBtnDiscard).performClick();
        assertTrue(screen.isFinishing());
        // The wait is for a result that must never arrive, so it runs the full 40 steps to show
        // that no late result lands.
        runUntil(() -> ImageCache.bitmap != null);
        assertNull(ImageCache.bitmap);
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isProcessDone);
        // The status reply for the old id contains 404, as it does for a job the server no longer
        // has.
        assertNotEquals(-1, screen.imageProcessor.imageProcess.request_image_status_jni(id).indexOf("404"));
    }

    @Test
    public void aFailingServerAnswerShowsTheHint() throws Exception {
        EffectActivity screen = start(photo);
        AIImageProcess process = screen.imageProcessor.imageProcess;
        // The server forgets the job, so the next status check answers an HTTP error.
        process.request_image_cancel_jni(requested(screen));
        runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        Dialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        assertEquals(screen.getString(R.string.title5), screen.mTvTitle.getText().toString());
        // Got it closes the hint and finishes the screen without opening the preview or caching a
        // result.
        hint.findViewById(R.id.mBtnGotIt).performClick();
        assertFalse(hint.isShowing());
        assertTrue(screen.isFinishing());
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNull(ImageCache.bitmap);

        // A photo that cannot be loaded ends the run with the same hint.
        EffectActivity missing = start(Uri.fromFile(new File("/nowhere/photo.jpg")));
        // The second screen shows its own hint dialog rather than the first one.
        assertNotSame(hint, ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(screen.getString(R.string.title5), missing.mTvTitle.getText().toString());
    }

    @Test
    public void largePhotosAreSentWithinThePixelBudget() throws Exception {
        // 2880 x 2160 = 6,220,800 pixels, three times the 2,073,600 budget, so each side is
        // divided by the square root of 3, about 1.73.
        Uri big = SelectImageActivity.saveBitmapAndGetUri(RuntimeEnvironment.getApplication(),
                Bitmap.createBitmap(2880, 2160, Bitmap.Config.ARGB_8888), "Big");
        EffectActivity screen = start(big);
        runUntil(screen::isFinishing);
        // Each side shrinks by the square root of the pixel ratio, to just within the budget.
        int pixels = ImageCache.bitmap.getWidth() * ImageCache.bitmap.getHeight();
        // The lower bound leaves room for rounding each side down.
        assertTrue(pixels + " pixels", pixels > 1900000 && pixels <= 2073600);

        // The super-resolution model, picked from the remote titles, gets half of each side.
        RemoteConfigLoader.prefs = null;
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getPackageName(), 0)
                .edit().putString("tn_like", "[\"sr\"]").commit();
        MainActivity.selectedStyle = 1;
        ImageCache.bitmap = null;
        screen = start(big);
        runUntil(screen::isFinishing);
        // 2880 / 2 = 1440: with this model only the halving applies to the width.
        assertEquals(1440, ImageCache.bitmap.getWidth());
    }
}
