/*
 * Robolectric tests of the share screen, which on start saves ImageCache.bitmap as a PNG through
 * the media store and then offers it for sharing. setUp registers MediaProvider under the media
 * store authority before the activity is built, so the save's insert, file open and query land in
 * MediaProvider's static rows list and in a real file that the test decodes. tap() clicks a view,
 * runs the main looper and returns the next started intent. setUp fills the static
 * ImageCache.bitmap and MainActivity.selectedStyle that the screen reads, and tearDown puts them
 * back.
 */
package com.app.activity;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

import app.rating.ImageCache;
import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /** Plays the media store: an insert adds a row, whose file is written at its _data path. */
    public static class MediaProvider extends ContentProvider {
        /**
         * Static, so the test can read what the activity inserted. An insert's id is its 1-based
         * position in this list, and setUp clears the list.
         */
        static final List<ContentValues> rows = new ArrayList<>();
        public boolean onCreate() { return true; }
        /**
         * The uri ends in rows.size(): the first insert gives id 1, which row() maps back to index
         * 0.
         */
        public Uri insert(Uri uri, ContentValues values) { rows.add(values); return ContentUris.withAppendedId(uri, rows.size()); }
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // Opens the path held in the row's DATA column and creates its folders first, so
            // writes through the uri reach a file that BitmapFactory can read back.
            File file = new File(row(uri).getAsString(MediaStore.MediaColumns.DATA));
            file.getParentFile().mkdirs();
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
        /**
         * Answers any query with one row holding the inserted values for the asked columns.
         * Selection and sort are ignored, and a column that was never inserted gives null.
         */
        public Cursor query(Uri uri, String[] projection, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(projection);
            MatrixCursor.RowBuilder builder = cursor.newRow();
            for (String column : projection) builder.add(row(uri).get(column));
            return cursor;
        }
        /**
         * An id outside 1..rows.size() throws IndexOutOfBoundsException.
         */
        ContentValues row(Uri uri) { return rows.get((int) ContentUris.parseId(uri) - 1); }
        public String getType(Uri uri) { return null; }
        public int delete(Uri uri, String s, String[] a) { return 0; }
        public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private ShareActivity share;

    @Before
    public void setUp() {
        // A 40x30 bitmap, so the saved file's size and the preview's 40:30 ratio can be checked
        // against these numbers.
        ImageCache.bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        MainActivity.selectedStyle = 1;
        MediaProvider.rows.clear();
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        // Must come before the activity is built, because the save happens while the activity
        // starts.
        Robolectric.buildContentProvider(MediaProvider.class).create(info);
        share = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)).setup().get();
        // Runs work that the activity posted while starting, so the asserts see its finished
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @After
    public void tearDown() {
        ImageCache.bitmap = null;
        MainActivity.selectedStyle = -1;
    }

    private Intent tap(int id) {
        share.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(share).getNextStartedActivity();
    }

    @Test
    public void shareSavesThePngAndSendsIt() {
        assertEquals(1, MediaProvider.rows.size());
        ContentValues row = MediaProvider.rows.get(0);
        assertTrue(row.getAsString(MediaStore.Images.Media.DISPLAY_NAME).matches("Toon_\\d{8}_\\d{6}\\.png"));
        assertEquals("image/png", row.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertTrue(share.filePath.endsWith("/Pictures/CartoonEditor/" + row.getAsString(MediaStore.Images.Media.DISPLAY_NAME)));
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Decoding bounds only is enough to read the format and size without loading pixels.
        BitmapFactory.decodeFile(share.filePath, options);
        assertEquals("image/png", options.outMimeType);
        assertEquals(40, options.outWidth);
        assertEquals(30, options.outHeight);
        // The first broadcast must carry the saved image's uri as its data.
        assertEquals(share.imageUri, shadowOf(app).getBroadcastIntents().get(0).getData());
        // The preview container keeps the bitmap's 40:30 shape through the ConstraintLayout ratio.
        assertEquals("40:30", ((ConstraintLayout.LayoutParams) share.mRlEditor.getLayoutParams()).dimensionRatio);

        // The share tap starts a chooser, and the send intent sits inside it as EXTRA_INTENT.
        Intent send = tap(R.id.mLLShare).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(share.imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith(share.getString(R.string.share_url) + app.getPackageName()));

        tap(R.id.mIvExpand);
        assertEquals(View.VISIBLE, share.mRvExpandedImg.getVisibility());
        Intent home = tap(R.id.mIvHome);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void whatsAppSendsOnlyWhenInstalled() {
        // No WhatsApp package is installed yet, so the tap starts nothing and shows a toast
        // instead.
        assertNull(tap(R.id.mLLWapp));
        assertEquals(share.getString(R.string.whatsapp_not_installed), ShadowToast.getTextOfLatestToast());

        PackageInfo whatsApp = new PackageInfo();
        whatsApp.packageName = "com.whatsapp";
        // A package named com.whatsapp in the shadow package manager is enough for the next tap to
        // send.
        shadowOf(app.getPackageManager()).installPackage(whatsApp);
        Intent send = tap(R.id.mLLWapp);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals(share.imageUri, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void feedbackSheetHidesOnDislikeAndOnLikeWithConnection() {
        tap(R.id.mLLUnlike);
        assertEquals(View.GONE, share.mMainBs.getVisibility());

        share.mMainBs.setVisibility(View.VISIBLE);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        android.net.NetworkInfo online = connectivity.getActiveNetworkInfo();
        // The current network is kept so it can be restored. With no active network, liking leaves
        // the sheet visible.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        tap(R.id.mLLlike);
        assertEquals(View.VISIBLE, share.mMainBs.getVisibility());

        shadowOf(connectivity).setActiveNetworkInfo(online);
        tap(R.id.mLLlike);
        assertEquals(View.GONE, share.mMainBs.getVisibility());
        // Liking while online opens a dialog that holds the rtb view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.rtb));
    }
}
