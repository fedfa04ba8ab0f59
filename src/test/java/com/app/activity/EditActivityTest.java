/*
 * Tests the crop editor with a 300x200 PNG. The PNG has four coloured quadrants and 50 px magenta
 * strips at the left and right, so the centre 200x200 square shows exactly the four quadrants.
 * openEditor opens the editor through the picker's own method and waits for the crop view to load.
 * settle waits for the crop view's executor and then runs the main thread for 500 ms, so
 * background results are delivered. done presses Done and decodes the file handed to the effect
 * screen. Static state in AppUtils and both activities is reset after each test.
 */
package com.app.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;

import com.app.cropper.CropImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.time.Duration;

import app.rating.AppFileProvider;
import app.util.AppUtils;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class EditActivityTest {

    // Quadrants of the 300x200 photo inside the centre square; the 50 px side strips are magenta.
    static final int TL = Color.RED, TR = Color.GREEN, BL = Color.BLUE, BR = Color.YELLOW;

    Context context = RuntimeEnvironment.getApplication();
    File photo = new File(context.getCacheDir(), "photo.png");
    EditActivity editor;
    CropImageView cropView;

    @Before
    public void writePhoto() throws Exception {
        // Width 300 and height 200; the centre square spans x 50 to 249, split at x 150 and y 100.
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 200; y++) {
                boolean left = x < 150, top = y < 100;
                int colour = top ? (left ? TL : TR) : (left ? BL : BR);
                bitmap.setPixel(x, y, x < 50 || x >= 250 ? Color.MAGENTA : colour);
            }
        }
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // PNG is lossless, so the exact colour comparisons hold after the file is decoded.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @After
    public void reset() {
        // The progress dialog and instances are static, so they are cleared to keep one test from
        // seeing another's screens.
        AppUtils.hideProgressDialog();
        AppUtils.progressDialog = null;
        EditActivity.instance = null;
        SelectImageActivity.instance = null;
    }

    /** Opens the editor the way the picker does, and waits for the crop view's load. */
    Activity openEditor(Uri uri) {
        Activity picker = Robolectric.buildActivity(SelectImageActivity.class).setup().get();
        ((SelectImageActivity) picker).startEditActivity(uri);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        editor = Robolectric.buildActivity(EditActivity.class, intent).setup().get();
        cropView = editor.findViewById(R.id.mIvCropImage);
        // Draining the recorded starts leaves only what the editor starts after loading for the
        // later checks.
        while (shadowOf(editor).getNextStartedActivity() != null) {
            // the picker's permission request
        }
        settle();
        return picker;
    }

    void settle() {
        try {
            // Waiting on a no-op submitted after the load holds the test until the executor
            // reaches it; the idle below then runs what that work posted to the main thread.
            cropView.mExecutor.submit(() -> { }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    void click(int id) {
        editor.findViewById(id).performClick();
        settle();
    }

    /** Done, then the image of the Temp URI that the effect screen is started with. */
    Bitmap done() throws Exception {
        click(R.id.mBtnDone);
        Intent next = shadowOf(editor).getNextStartedActivity();
        assertEquals(EffectActivity.class.getName(), next.getComponent().getClassName());
        // The expected output is cam.jpg in the app's Temp directory, compared as its FileProvider
        // URI.
        File temp = new File(context.getDir("Temp", Context.MODE_PRIVATE), "cam.jpg");
        assertEquals(AppFileProvider.getUriForFile(context, temp), next.getData());
        try (InputStream in = context.getContentResolver().openInputStream(next.getData())) {
            return BitmapFactory.decodeStream(in);
        }
    }

    static void assertCorners(Bitmap b, int tl, int tr, int bl, int br) {
        assertEquals(b.getWidth(), b.getHeight());
        // e = width - 3, so the samples sit 2 px in from each corner and avoid the edges.
        int e = b.getWidth() - 3;
        // Colours are compared as hex strings so a failure shows readable values.
        assertEquals(Integer.toHexString(tl), Integer.toHexString(b.getPixel(2, 2)));
        assertEquals(Integer.toHexString(tr), Integer.toHexString(b.getPixel(e, 2)));
        assertEquals(Integer.toHexString(bl), Integer.toHexString(b.getPixel(2, e)));
        assertEquals(Integer.toHexString(br), Integer.toHexString(b.getPixel(e, e)));
    }

    @Test
    public void doneCropsTheCentreSquareAndGoesOnToEffects() throws Exception {
        Activity picker = openEditor(Uri.fromFile(photo));
        Bitmap shown = cropView.getBitmap();
        assertEquals(300, shown.getWidth());
        assertEquals(200, shown.getHeight());
        // The view keeps the whole photo: (10,10) lies in the magenta strip and (200,150) in the
        // bottom-right quadrant.
        assertEquals(Color.MAGENTA, shown.getPixel(10, 10));
        assertEquals(BR, shown.getPixel(200, 150));
        Bitmap result = done();
        // 200 is the photo's height, so the crop is the centre 200x200 square with no magenta in
        // it.
        assertEquals(200, result.getWidth());
        assertCorners(result, TL, TR, BL, BR);
        assertTrue(editor.isFinishing());
        // Done closes both the editor and the picker that opened it.
        assertTrue(picker.isFinishing());
        assertFalse(AppUtils.progressDialog.isShowing());
    }

    @Test
    public void rotateTurnsTheCrop() throws Exception {
        openEditor(Uri.fromFile(photo));
        click(R.id.mLLRotateRight);
        // After a right turn the top-left corner shows what was bottom-left, so the turn is
        // clockwise; the left turn below is the reverse.
        assertCorners(done(), BL, TL, BR, TR);
        openEditor(Uri.fromFile(photo));
        click(R.id.mLLRotateLeft);
        assertCorners(done(), TR, BR, TL, BL);
    }

    @Test
    public void offlineDoneStaysAndCancelCloses() throws Exception {
        openEditor(Uri.fromFile(photo));
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, Done starts nothing, keeps the editor open and hides the loading
        // dialog.
        shadowOf(manager).setActiveNetworkInfo(null);
        click(R.id.mBtnDone);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(editor.isFinishing());
        assertFalse(AppUtils.progressDialog.isShowing());
        click(R.id.mTvCancel);
        assertTrue(editor.isFinishing());
    }

    @Test
    public void nothingShowsTryAgainAndBothHideTheLoading() throws Exception {
        // A missing file gives the crop nothing to cut, so Done shows the try-again toast.
        openEditor(Uri.fromFile(new File(context.getCacheDir(), "missing.png")));
        click(R.id.mBtnDone);
        assertEquals(context.getString(R.string.try_again), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(AppUtils.progressDialog.isShowing());

        openEditor(Uri.fromFile(photo));
        // Deleting the source after it has loaded must also stop Done short and keep the editor
        // open.
        assertTrue(photo.delete());
        click(R.id.mBtnDone);
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertFalse(AppUtils.progressDialog.isShowing());
        assertFalse(editor.isFinishing());
    }
}
