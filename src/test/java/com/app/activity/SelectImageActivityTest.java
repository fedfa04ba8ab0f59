/*
 * Tests the photo picker against a fake media store: the query it sends, how rows become the
 * Recent grid and the albums, the album popup, handing a gallery photo or a camera shot to
 * EditActivity through the app's file provider, and the empty and denied cases. MediaStoreProvider
 * is registered under the authority "media", so the activity's MediaStore queries reach it, while
 * photo writes real files in a temporary folder and adds rows that point at them. The scan and the
 * camera save run off the main thread, so tests use waitFor, which sleeps and idles the main
 * looper until a condition holds.
 */
package com.app.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.models.DirectoryModel;
import com.app.models.ImageModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.util.AppUtils;
import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SelectImageActivityTest {

    @Rule
    public TemporaryFolder disk = new TemporaryFolder();
    /**
     * Tests add rows to this provider before opening the activity and read back the query it
     * received.
     */
    private MediaStoreProvider store;

    /** The phone's media store: answers the rows it holds, and keeps the query it was asked. */
    public static class MediaStoreProvider extends ContentProvider {
        /**
         * Each row is _id, _data path and _size, in the cursor's column order.
         */
        final List<Object[]> rows = new ArrayList<>();
        Uri uri;
        String selection;
        String sortOrder;

        @Override
        public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the last query's arguments are kept; uri stays null if no query ever ran, which
            // the denied test relies on.
            this.uri = uri;
            this.selection = selection;
            this.sortOrder = sortOrder;
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "_data", "_size"});
            // Projection, selection and sort order are ignored, so rows come back in insertion
            // order whatever date_added DESC asks for.
            for (Object[] row : rows) cursor.addRow(row);
            return cursor;
        }

        @Override
        public String getType(Uri uri) { return null; }

        @Override
        public Uri insert(Uri uri, ContentValues values) { return null; }

        @Override
        public int delete(Uri uri, String selection, String[] args) { return 0; }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void setUp() {
        AppUtils.lastClickTime = 0;
        // "media" is the authority of MediaStore URIs, so the resolver sends the activity's
        // queries to this provider.
        store = Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
    }

    @After
    public void tearDown() {
        SelectImageActivity.instance = null;
        AppUtils.lastClickTime = 0;
    }

    /** Writes a PNG of the given width (width 0: an empty file) and lists it in the store. */
    private File photo(String path, int width) throws IOException {
        File file = new File(disk.getRoot(), path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A width of 0 leaves the file empty: the row points at a file that exists but does
            // not decode.
            if (width > 0) Bitmap.createBitmap(width, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // _id is the row count plus one, so ids run 1, 2, 3, and _size is the real file length, 0
        // for an empty file.
        store.rows.add(new Object[]{store.rows.size() + 1, file.getPath(), file.length()});
        return file;
    }

    private SelectImageActivity open(boolean granted) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        }
        // isFor 1 matches what the home screen's Try Now card sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectImageActivity.class).putExtra("isFor", 1);
        return Robolectric.buildActivity(SelectImageActivity.class, intent).setup().get();
    }

    /** Runs the main looper until done holds, while the loader's and the tasks' threads work. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about 5 seconds; the assert after the loop fails the test if
        // the condition never held.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void waitForScan(SelectImageActivity activity) throws InterruptedException {
        waitFor(() -> activity.mProgressBar.getVisibility() == View.GONE);
    }

    /**
     * Depth-first over children in order, so list positions follow the on-screen order.
     */
    private static List<View> find(View view, int id, List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), id, found);
        }
        return found;
    }

    private static void tap(View view) {
        // Clearing lastClickTime before each click stops the double-tap guard from dropping taps
        // made close together.
        AppUtils.lastClickTime = 0;
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The grid's cells, each with the width of the picture it shows. */
    private static List<Integer> gridWidths(SelectImageActivity activity) {
        List<Integer> widths = new ArrayList<>();
        for (View cell : find(activity.mRecycler, R.id.iv_albumImage, new ArrayList<>())) {
            // Each test photo has its own width, so a cell is identified by the width of its
            // decoded bitmap.
            widths.add(((BitmapDrawable) ((ImageView) cell).getDrawable()).getBitmap().getWidth());
        }
        return widths;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The bytes read back through the URI that the editor was started with. */
    private static byte[] editorBytes(Activity activity) throws IOException {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("content", next.getData().getScheme());
        // The editor receives a content URI from the app's file provider rather than a path;
        // reading it through the resolver proves it resolves to the bytes.
        assertEquals(activity.getPackageName() + ".provider", next.getData().getAuthority());
        try (InputStream in = activity.getContentResolver().openInputStream(next.getData())) {
            return in.readAllBytes();
        }
    }

    @Test
    public void picksAPhotoFromAnAlbumOrTheCameraForTheEditor() throws Exception {
        photo("DCIM/Camera/a.png", 10);
        photo("DCIM/Camera/b.png", 12);
        photo("Gifs/c.gif", 16);
        File shot = photo("Pictures/Screens/d.png", 14);
        // Widths 10, 12, 16 (a gif), 14, and an empty file; the grid shows only 10, 12 and 14, so
        // the gif and the empty file are left out.
        photo("Pictures/Screens/e.png", 0);
        SelectImageActivity activity = open(true);
        waitForScan(activity);

        // The activity asks for external files of media_type 1, newest first.
        assertEquals(MediaStore.Files.getContentUri("external"), store.uri);
        assertEquals("media_type=1", store.selection);
        assertEquals("date_added DESC", store.sortOrder);
        assertEquals(Arrays.asList(10, 12, 14), gridWidths(activity));
        assertEquals(activity.getString(R.string.recent), activity.mToolbarTitle.getText().toString());
        // A hint dialog shows on first open; Got it records isImgHintSeen.
        AlertDialog hint = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(hint.isShowing());
        tap(hint.findViewById(R.id.mBtnGotIt));
        assertTrue(activity.prefs.preferences.getBoolean("isImgHintSeen", false));

        tap(activity.mLLalbum);
        assertEquals(activity.getDrawable(R.drawable.ic_up).getConstantState(), activity.mIvArrow.getDrawable().getConstantState());
        List<View> rows = find(activity.albumPopup.getContentView(), R.id.lnr_main, new ArrayList<>());
        List<String> listed = new ArrayList<>();
        for (View row : rows) listed.add(text(row, R.id.text1) + " " + text(row, R.id.tv_count));
        // The first row is All photos with the total of 3, followed by a row for each folder with
        // its count; Gifs has no usable photo and gets no row.
        assertEquals(Arrays.asList(activity.getString(R.string.all_photos) + " 3", "Camera 2", "Screens 1"), listed);
        // Picking Screens closes the popup, turns the arrow back down, and filters the grid to the
        // 14-wide photo.
        tap(rows.get(2));
        assertNull(activity.albumPopup);
        assertEquals(activity.getDrawable(R.drawable.ic_down).getConstantState(), activity.mIvArrow.getDrawable().getConstantState());
        assertEquals("Screens", activity.mToolbarTitle.getText().toString());
        assertEquals(Arrays.asList(14), gridWidths(activity));

        // Tapping the only cell hands d.png's exact bytes to the editor.
        tap(find(activity.mRecycler, R.id.iv_albumImage, new ArrayList<>()).get(0));
        assertArrayEquals(Files.readAllBytes(shot.toPath()), editorBytes(activity));

        tap(activity.mIvCamera);
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        // The camera is started for result with request code 1888 and ACTION_IMAGE_CAPTURE.
        assertEquals(1888, camera.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(activity).getNextStartedActivity().getAction());
        Bitmap taken = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        // The camera replies with a bitmap under "data"; the activity saves it as cam.jpg in its
        // Temp directory off the main thread, so the test waits for the next launch.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", taken));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        byte[] saved = editorBytes(activity);
        assertArrayEquals(Files.readAllBytes(new File(activity.getDir("Temp", 0), "cam.jpg").toPath()), saved);
        assertEquals(20, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
    }

    @Test
    public void albumsGroupFoldersIgnoringCaseAndSkipUnusableRows() throws Exception {
        File a = photo("DCIM/Camera/a.png", 10);
        File b = photo("DCIM/CAMERA/b.png", 10);
        photo("DCIM/Camera/c.gif", 10);
        photo("Gifs/d.gif", 10);
        photo("Screens/e.png", 0);
        // A row with id 99 points at a file that was never written.
        store.rows.add(new Object[]{99, new File(disk.getRoot(), "Gone/f.png").getPath(), 100L});
        File g = photo("Screens/g.png", 10);
        File h = photo("Gifs/h.png", 10);
        SelectImageActivity activity = open(true);
        waitForScan(activity);

        List<String> albums = new ArrayList<>();
        for (DirectoryModel album : activity.albumDirectories) {
            // Null entries in albumDirectories are skipped.
            if (album == null) continue;
            StringBuilder names = new StringBuilder(new File(album.getFolderPath()).getName());
            for (ImageModel image : album.getImageList()) names.append(' ').append(new File(image.getFilePath()).getName());
            albums.add(names.toString());
        }
        // Camera and CAMERA merge into one album named after the first folder; gifs are dropped
        // even inside Camera, the empty and missing files are skipped, and Gifs still appears
        // because h.png is a PNG. Albums keep the order in which they first appear in the rows.
        assertEquals(Arrays.asList("Camera a.png b.png", "Screens g.png", "Gifs h.png"), albums);
        List<String> all = new ArrayList<>();
        for (ImageModel image : activity.allImages) all.add(image.getFilePath());
        assertEquals(Arrays.asList(a.getPath(), b.getPath(), g.getPath(), h.getPath()), all);
    }

    @Test
    public void storeWithoutUsablePhotosSaysNoAlbumsFound() throws Exception {
        SelectImageActivity empty = open(true);
        waitForScan(empty);
        assertEquals(empty.getString(R.string.albums_not_found), ShadowToast.getTextOfLatestToast());

        // The reset keeps the first toast from satisfying the second check.
        ShadowToast.reset();
        // A store whose only photo is an empty file also counts as having no albums.
        photo("Screens/e.png", 0);
        SelectImageActivity unusable = open(true);
        waitForScan(unusable);
        assertEquals(unusable.getString(R.string.albums_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void albumsOpenedBeforeTheScanListItsAlbumsLater() throws Exception {
        photo("DCIM/Camera/a.png", 10);
        // Opened without permission, so no scan has run when the popup is first opened.
        SelectImageActivity activity = open(false);
        tap(activity.mLLalbum);
        activity.dismissAlbumPopup();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        // Granting and then delivering the result is what starts the scan.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForScan(activity);
        tap(activity.mLLalbum);
        // After the late scan the popup lists two rows: All photos and Camera.
        assertEquals(2, find(activity.albumPopup.getContentView(), R.id.lnr_main, new ArrayList<>()).size());
    }

    @Test
    public void deniedStorageTellsWhyAndLoadsNothing() {
        String[] read = {Manifest.permission.READ_EXTERNAL_STORAGE};
        int[] denied = {PackageManager.PERMISSION_DENIED};
        SelectImageActivity activity = open(false);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(read, request.requestedPermissions);
        // With the rationale true, the denial shows permission_denied.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(read[0], true);
        activity.onRequestPermissionsResult(request.requestCode, read, denied);
        assertEquals(activity.getString(R.string.permission_denied), ShadowToast.getTextOfLatestToast());
        // A null uri shows that no query ever reached the store.
        assertNull(store.uri);
    }
}
