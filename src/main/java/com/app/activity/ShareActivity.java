/*
 * Shows the finished image held in ImageCache, saves it as a PNG into the shared image collection
 * through MediaStore, and offers sharing and feedback actions. init runs the main flow. It loads
 * the cached bitmap into the preview through Glide, whose callback calls applyBitmap to fit the
 * editor container to the bitmap. It then inserts a MediaStore row, writes the PNG to the returned
 * URI, stores that URI in imageUri, and tries to turn it into a file system path in filePath. The
 * click handlers use imageUri for every share intent and filePath for the expanded view, and init
 * sets both only when ImageCache.bitmap is non-null.
 */
package com.app.activity;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.app.analytics.Analytics;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

import app.listener.ShareLayoutListener;
import app.listener.ShareAnimatorListener;
import app.rating.ImageCache;
import app.rating.RateDialogFragment;
import app.ads.NativeAdHelper;
import app.base.BaseActivity;
import app.crop.helper.UriPathHelper;
import app.crop.helper.ImageFileHelper;
import app.util.AppUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.ObjectKey;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ShareActivity extends BaseActivity {

    @BindView(R.id.mIvExpand)
    public ImageView mIvExpand;

    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mIvHome)
    public ImageView mIvHome;

    @BindView(R.id.rvExpandedImg)
    public RoundedImageView mRvExpandedImg;

    @BindView(R.id.mRvImage)
    public RoundedImageView mRvImage;
    @BindView(R.id.mLLShare)
    public LinearLayout mLLShare;
    @BindView(R.id.mLLLabel)
    public LinearLayout mLLLabel;
    @BindView(R.id.mLLFB)
    public LinearLayout mLLFB;
    @BindView(R.id.mLLTele)
    public LinearLayout mLLTele;
    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;
    @BindView(R.id.mLLUnlike)
    public LinearLayout mLLUnlike;
    @BindView(R.id.mLLlike)
    public LinearLayout mLLlike;
    @BindView(R.id.mLLWapp)
    public LinearLayout mLLWapp;
    @BindView(R.id.mLLInsta)
    public LinearLayout mLLInsta;
    @BindView(R.id.rl_main)
    public RelativeLayout rlMain;
    @BindView(R.id.toolbar)
    public MaterialToolbar toolbar;

    /**
     * Content URI returned by the MediaStore insert in init. It stays null when there is no cached
     * bitmap or when the insert returns null, and it is attached as EXTRA_STREAM by every share
     * action.
     */
    public Uri imageUri;
    /**
     * File system path resolved from imageUri by init's authority and scheme checks. It stays null
     * when no branch matches or when resolution throws, and it is passed to AppUtils.expandImage.
     */
    public String filePath = null;
    @BindView(R.id.mainBs)
    public CoordinatorLayout mMainBs;
    @BindView(R.id.mRlEditor)
    public RelativeLayout mRlEditor;
    @BindView(R.id.mConstraintLayout)
    public ConstraintLayout mConstraintLayout;
    @BindView(R.id.mFrmContainer)
    public FrameLayout mFrmContainer;

    @BindView(R.id.iv_close)
    public AppCompatImageView ivClose;

    @BindView(R.id.collapsingToolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    /**
     * The platform's short animation time in milliseconds, read in init and passed to
     * AppUtils.expandImage for the expand transition.
     */
    public int animationDuration;

    /**
     * Called from the Glide callback in init. It builds a "width:height" ratio string from the
     * bitmap, so a 1080 by 1350 bitmap gives "1080:1350". It sets that string as the
     * dimensionRatio of mRlEditor inside mConstraintLayout, registers a ShareLayoutListener and
     * shows the bitmap. A null bitmap leaves the views unchanged.
     */
    public static void applyBitmap(ShareActivity activity, Bitmap bitmap) {
        if (bitmap != null) {
            // Give the editor container the bitmap's aspect ratio
            String ratio = bitmap.getWidth() + ":" + bitmap.getHeight();
            ConstraintSet constraintSet = new ConstraintSet();
            // Cloning copies the current constraints of every child, so applyTo below changes only
            // the editor's ratio and keeps the rest of the layout as it was.
            constraintSet.clone(activity.mConstraintLayout);
            constraintSet.getConstraint(activity.mRlEditor.getId()).layout.dimensionRatio = ratio;
            constraintSet.applyTo(activity.mConstraintLayout);
            // The listener is added after the new ratio has been applied, so it fires on a layout
            // pass that already uses that ratio.
            activity.mRlEditor.getViewTreeObserver().addOnGlobalLayoutListener(new ShareLayoutListener(activity));
            activity.mRvImage.setImageBitmap(bitmap);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_share;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // An empty title plus the disabled title display keeps the action bar from showing any
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Hides the label strip first, so the animation near the end of init can slide it back
        // into view.
        slideUpHide(mLLLabel);
        // android.R.integer.config_shortAnimTime is the platform's short animation duration in
        // milliseconds.
        animationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);
        // Saving, path resolution and the label animation happen only when a result bitmap is
        // cached. The banner ad and the screen log below run either way.
        if (ImageCache.bitmap != null) {
            // With disk caching off, memory cache skipped and a signature set to the current time,
            // each load gets a new cache key, so the preview is never served from a stale cached
            // copy.
            Glide.with(this).asBitmap().load(ImageCache.bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                    .signature(new ObjectKey(String.valueOf(System.currentTimeMillis()))).listener(new RequestListener<Bitmap>() {
                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    Bitmap bitmap = (Bitmap) resource;
                    ShareActivity.applyBitmap(ShareActivity.this, bitmap);
                    return true;
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }
            }).into(mRvImage);

            Bitmap bitmap = ImageCache.bitmap;
            long currentTimeMillis = System.currentTimeMillis();
            Date date = new Date(currentTimeMillis);
            // The stamp is eight date digits, an underscore, then six time digits. It is used as
            // the row TITLE and inside the file name, so saves made within the same second get the
            // same name.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String mSaveDate = sdf.format(date);

            File directory;
            // On API 30 and above the public Pictures directory is used, and on older versions the
            // root of external storage.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                directory = Environment.getExternalStoragePublicDirectory(
                        Environment.DIRECTORY_PICTURES);
            } else {
                directory = Environment.getExternalStorageDirectory();
            }
            File file;
            // If the directory is not writable, path becomes empty, and storePath then reduces to
            // "/" followed by the folder name string.
            if (directory.canWrite()) {
                file = new File(directory.getPath());
            } else {
                file = null;
            }
            String path;
            if (file != null) {
                if (!file.exists()) {
                    file.mkdirs();
                }
                if (file.canWrite()) {
                    path = file.getPath();
                } else {
                    path = "";
                }
            } else {
                path = "";
            }
            String storePath = path + "/" + getResources().getString(R.string.fol_name);
            // The name is "Toon_", then the stamp, then a dot and the extension that
            // ImageCache.formatExtension returns for PNG. The same extension forms the MIME type
            // below as "image/" plus extension.
            final String saveFileName = "Toon_" + mSaveDate + "." + ImageCache.formatExtension(Bitmap.CompressFormat.PNG);

            String pathBack = storePath + "/" + saveFileName;
            File forTime = new File(pathBack);
            ContentValues mContentValues = new ContentValues();
            mContentValues.put(MediaStore.MediaColumns.TITLE, mSaveDate);
            mContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, saveFileName);
            mContentValues.put(MediaStore.MediaColumns.MIME_TYPE, "image/" + ImageCache.formatExtension(Bitmap.CompressFormat.PNG));
            // Records the computed absolute path in the DATA column of the new row.
            mContentValues.put(MediaStore.MediaColumns.DATA, pathBack);
            // MediaStore date columns are in seconds, so the milliseconds are divided by 1000. For
            // example, 12,345 ms is stored as 12.
            mContentValues.put(MediaStore.MediaColumns.DATE_ADDED, currentTimeMillis / 1000);
            mContentValues.put(MediaStore.MediaColumns.DATE_MODIFIED, currentTimeMillis / 1000);
            // SIZE is filled in only when a file already exists at the computed path. Otherwise
            // the column is left out.
            if (forTime.exists()) {
                mContentValues.put(MediaStore.MediaColumns.SIZE, forTime.length());
            }
            // insert returns null when the row cannot be created. In that case no bytes are
            // written and imageUri ends up null.
            Uri forUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mContentValues);
            String mStr = "" + forUri;
            OutputStream out = null;
            if (forUri != null) {
                try {
                    if (bitmap != null) {
                        bitmap.getWidth();
                        bitmap.getHeight();
                    }
                    // The content resolver opens a stream on the new row. The bitmap is compressed
                    // into it as PNG, which is lossless, so the quality value of 100 has no
                    // effect. The media scanner is then told about the URI.
                    out = getContentResolver().openOutputStream(forUri);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    ImageFileHelper.notifyMediaScanner(this, forUri);
                } catch (FileNotFoundException fExp) {
                    fExp.printStackTrace();
                } finally {
                    // closeQuietly runs whether or not compress succeeded, so the stream opened on
                    // the URI is released on both paths.
                    ImageFileHelper.closeQuietly(out);
                }
            }
            imageUri = forUri;

            String savedUriText = " " + imageUri;

            Uri contentUri = imageUri;

            // Path resolution runs only for a non-null URI. The click listener on the preview is
            // also attached only in that case.
            if (contentUri != null) {
                // Resolve a file system path for the saved image
                String filePath = null;
                try {
                    // Document-provider URIs are resolved by their authority. A URI returned by a
                    // MediaStore insert is not a document URI, so for it the content-scheme branch
                    // further down applies.
                    if (DocumentsContract.isDocumentUri(this, contentUri)) {
                        String docId;
                        String External;
                        String[] split;
                        // External storage document ids have the form volume, colon, relative
                        // path. The parts are split on ":" and handed to UriPathHelper to build a
                        // path, and a result that is not the empty string is kept.
                        if ("com.android.externalstorage.documents".equals(contentUri.getAuthority())) {
                            docId = DocumentsContract.getDocumentId(contentUri);
                            split = docId.split(":");
                            String type = split[0];
                            External = UriPathHelper.getExternalStoragePath(split);
                            if (External != "") {
                                filePath = External;
                            }
                        } else if ("com.android.providers.downloads.documents".equals(contentUri.getAuthority())) {
                            // Below API 23, an id with the "raw:" prefix carries the path
                            // directly. Otherwise a numeric id is appended to the public downloads
                            // URI. downloadUri is a static field on UriPathHelper, so when the id
                            // does not parse it keeps whatever value it held before.
                            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                                String id = DocumentsContract.getDocumentId(contentUri);
                                if (id.startsWith("raw:")) {
                                    filePath = id.replaceFirst("raw:", "");
                                } else {
                                    try {
                                        UriPathHelper.downloadUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id));
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                    if (UriPathHelper.downloadUri != null) {
                                        filePath = UriPathHelper.getDataColumn(this, UriPathHelper.downloadUri, null, null);
                                    }
                                }
                            } else {
                                // From API 23 on, the display name is queried and joined to the
                                // Download folder under external storage. For example, the name
                                // "a.png" gives the root path plus "/Download/a.png".
                                Cursor cursor = null;
                                String downloadPath = null;
                                final String[] projection = {
                                        MediaStore.MediaColumns.DISPLAY_NAME
                                };
                                try {
                                    cursor = getContentResolver().query(contentUri, projection, null, null, null);
                                    if (cursor != null && cursor.moveToFirst()) {
                                        String fileName1 = cursor.getString(0);
                                        String path1 = Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName1;
                                        if (!TextUtils.isEmpty(path1)) {
                                            downloadPath = path1;
                                        }
                                    }
                                } finally {
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                }
                                if (downloadPath != null) {
                                    filePath = downloadPath;
                                } else {
                                    // Fallback when no display name was found. A "raw:" id yields
                                    // the path directly, and any other id is parsed as a number
                                    // and looked up under the first download prefix.
                                    String id = DocumentsContract.getDocumentId(contentUri);
                                    if (!TextUtils.isEmpty(id)) {
                                        if (id.startsWith("raw:")) {
                                            filePath = id.replaceFirst("raw:", "");
                                        } else {
                                            String[] contentUriPrefixesToTry = new String[]{
                                                    "content://downloads/public_downloads",
                                                    "content://downloads/my_downloads"
                                            };
                                            try {
                                                filePath = UriPathHelper.getDataColumn(this, ContentUris.withAppendedId(Uri.parse(contentUriPrefixesToTry[0]), Long.valueOf(id)), null, null);
                                            } catch (NumberFormatException e) {
                                                e.printStackTrace();
                                                // For a non-numeric id, the path of the URI itself
                                                // is used after removing a leading "/document/raw:"
                                                // or "raw:".
                                                filePath = contentUri.getPath().replaceFirst("^/document/raw:", "").replaceFirst("^raw:", "");
                                            }
                                        }
                                    }
                                }
                            }
                        } else if ("com.android.providers.media.documents".equals(contentUri.getAuthority())) {
                            // Media document ids look like "image:42". The type before the colon
                            // picks the images, video or audio collection, and the number after it
                            // is matched against _id. Any other type leaves the collection URI
                            // null.
                            docId = DocumentsContract.getDocumentId(contentUri);
                            split = docId.split(":");
                            String type = split[0];
                            Uri contentUri1 = null;
                            if ("image".equals(type)) {
                                contentUri1 = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                            } else {
                                if ("video".equals(type)) {
                                    contentUri1 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                                } else if ("audio".equals(type)) {
                                    contentUri1 = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                                }
                            }
                            String selection = "_id=?";
                            String[] selectionArgs = new String[]{
                                    split[1]
                            };
                            filePath = UriPathHelper.getDataColumn(this, contentUri1, selection, selectionArgs);
                        } else if (UriPathHelper.isGoogleDriveUri(contentUri)) {
                            filePath = UriPathHelper.getDriveFilePath(contentUri, this);
                        }
                    } else if ("content".equalsIgnoreCase(contentUri.getScheme())) {
                        if ("com.google.android.apps.photos.content".equals(contentUri.getAuthority())) {
                            filePath = contentUri.getLastPathSegment();
                        } else if (UriPathHelper.isGoogleDriveUri(contentUri)) {
                            filePath = UriPathHelper.getDriveFilePath(contentUri, this);
                        } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                            filePath = UriPathHelper.getFilePathFromUri(contentUri, this);
                        } else {
                            filePath = UriPathHelper.getDataColumn(this, contentUri, null, null);
                        }
                    } else {
                        // A file-scheme URI already holds its path, so that path is used as it is.
                        if ("file".equalsIgnoreCase(contentUri.getScheme())) {
                            filePath = contentUri.getPath();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The local variable shadows the field, so the field is written explicitly through
                // this.
                this.filePath = filePath;
                String resolvedUriText = "> " + imageUri;

                // Tapping the preview expands it just as mIvExpand does. The field filePath is
                // read at click time, not captured when the listener is created.
                mRvImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppUtils.expandImage(ShareActivity.this, mRvImage, ShareActivity.this.filePath, mRvExpandedImg, animationDuration, rlMain);
                    }
                });
            }

            // The label starts shifted up by its own height and animates down to its resting
            // position at full opacity over 800 ms. ShareAnimatorListener receives the animation's
            // lifecycle callbacks.
            mLLLabel.setTranslationY(-mLLLabel.getHeight());
            mLLLabel.animate()
                    .translationY(0)
                    .alpha(1.0f)
                    .setDuration(800)
                    .setListener(new ShareAnimatorListener(this));

        }
        // The banner is requested whether or not a bitmap was cached. The string is the key
        // NativeAdHelper is given for this placement.
        NativeAdHelper.loadBannerAd(this, mFrameLayout, "show_bnr_share");

        Analytics.INSTANCE.logScreen(this, "ShareScreen");

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound against the window's decor view after the base class's onCreate has
        // returned.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    /**
     * Each share target logs its own analytics event before it acts. Every share option attaches
     * imageUri as the stream extra.
     */
    @OnClick({R.id.mIvExpand, R.id.mIvHome, R.id.mIvBack, R.id.mLLShare, R.id.mLLFB, R.id.mLLTele, R.id.mLLWapp, R.id.mLLInsta})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvExpand:
                AppUtils.expandImage(this, mRvImage, filePath, mRvExpandedImg, animationDuration, rlMain);
                break;
            case R.id.mIvHome:
                Intent intent = new Intent(ShareActivity.this, MainActivity.class);
                // Together, NEW_TASK and CLEAR_TASK start MainActivity in a fresh task with the
                // existing activities removed, and NO_ANIMATION suppresses the transition.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
                break;
            case R.id.mIvBack:
                finish();
                break;
            case R.id.mLLShare:
                Analytics.INSTANCE.logEvent(this, "share_other_click");
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("*/*");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
                    shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    startActivity(Intent.createChooser(shareIntent, getString(R.string.share_toon)));
                } catch (Exception e) {
                    e.printStackTrace();
                    showShareFailed();
                }
                break;
            case R.id.mLLFB:
                Analytics.INSTANCE.logEvent(this, "share_fb_click");
                try {
                    // Targeted shares first check that the package is installed and show a toast
                    // when it is not. The intent is then limited to that package with setPackage,
                    // so no chooser appears.
                    if (isPackageInstalled(this, "com.facebook.katana")) {
                        Intent shareIntent = new Intent();
                        shareIntent.setPackage("com.facebook.katana");
                        shareIntent.setAction(Intent.ACTION_SEND);
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareIntent.setType("*/*");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
                        shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(shareIntent);
                    } else {
                        AppUtils.showToast(this, getString(R.string.fb_not_installed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showShareFailed();
                }
                break;
            case R.id.mLLInsta:
                Analytics.INSTANCE.logEvent(this, "share_insta_click");
                try {
                    if (isPackageInstalled(this, "com.instagram.android")) {
                        shareToInstagram();
                    } else {
                        AppUtils.showToast(this, getString(R.string.insta_not_installed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showShareFailed();
                }
                break;
            case R.id.mLLTele:
                Analytics.INSTANCE.logEvent(this, "share_tele_click");
                // The not-installed message is fetched before the check, and it is used only in
                // the else branch.
                String message = getString(R.string.telegram_not_installed);
                if (isPackageInstalled(this, "org.telegram.messenger")) {
                    Intent shareTele = new Intent();
                    shareTele.setPackage("org.telegram.messenger");
                    shareTele.setAction(Intent.ACTION_SEND);
                    shareTele.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    shareTele.putExtra(Intent.EXTRA_TEXT, buildShareText());
                    shareTele.putExtra(Intent.EXTRA_STREAM, imageUri);
                    shareTele.setType("*/*");
                    startActivity(shareTele);
                } else {
                    AppUtils.showToast(this, message);
                }
                break;
            case R.id.mLLWapp:
                Analytics.INSTANCE.logEvent(this, "share_wapp_click");
                try {
                    if (isPackageInstalled(this, "com.whatsapp")) {
                        Intent sendIntent = new Intent(Intent.ACTION_SEND);
                        sendIntent.setType("*/*");
                        sendIntent.setPackage("com.whatsapp");
                        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, buildShareText());
                        sendIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                        startActivity(sendIntent);
                    } else {
                        AppUtils.showToast(this, getString(R.string.whatsapp_not_installed));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showShareFailed();
                }
                break;
        }
    }


    /**
     * The package name is trimmed. A name equal to this app's own package, compared without case,
     * returns true with no lookup. Otherwise getPackageInfo either succeeds, giving true, or
     * throws NameNotFoundException, giving false.
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName.trim().equalsIgnoreCase(context.getPackageName())) {
            return true;
        }
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packageName.trim(), PackageManager.GET_META_DATA);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * The text is the share_url string resource with this app's package name appended, then a
     * blank line, then the share_desc string. Passing through Uri.parse and string concatenation
     * gives back the same URL text.
     */
    public final String buildShareText() {
        String shareUrl = getString(R.string.share_url) + getPackageName();
        String shareMessage = getString(R.string.share_desc);
        return Uri.parse(shareUrl) + "\n\n" + shareMessage;
    }

    public final void shareToInstagram() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("image/*");
        share.setPackage("com.instagram.android");
        share.putExtra(Intent.EXTRA_STREAM, imageUri);
        startActivity(Intent.createChooser(share, getString(R.string.share_to)));
    }

    /**
     * Shared failure path for the share actions, which shows the failed_to_share string as a
     * toast.
     */
    public final void showShareFailed() {
        AppUtils.showToast(this, getResources().getString(R.string.failed_to_share));
    }


    @OnClick({R.id.mLLUnlike, R.id.mLLlike, R.id.iv_close})
    public void onViewFeedbackClicked(View view) {
        // "Not good" shows a thank-you toast, logs its event and then falls through into the close
        // case, so the feedback sheet is hidden as well. The close icon only hides the sheet.
        switch (view.getId()) {
            case R.id.mLLUnlike:
                AppUtils.showToast(this, "Thanks for your valuable feedback!");
                Analytics.INSTANCE.logEvent(this, AppUtils.getEventPrefix() + "_result_notgood_click");
            case R.id.iv_close:
                mMainBs.setVisibility(View.GONE);
                break;

            case R.id.mLLlike:
                // "Good" continues only when AppUtils.isNetworkAvailable reports a connection.
                // When offline it returns early and the sheet stays visible. Otherwise it hides
                // the sheet, logs the event and shows the rating dialog with an empty tag.
                boolean shouldLaunch = AppUtils.isNetworkAvailable(this, true);
                if (!shouldLaunch) {
                    return;
                }
                mMainBs.setVisibility(View.GONE);
                Analytics.INSTANCE.logEvent(this, AppUtils.getEventPrefix() + "_result_good_click");
                final RateDialogFragment dialogFragment = new RateDialogFragment(this, null);
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
        }
    }
}
