/*
 * Lists the device's images in a four-column grid and an album popup, and turns a camera capture
 * into a saved file opened in EditActivity. init asks for storage permission. The first non-empty
 * cursor to reach onLoadFinished is walked once by LoadImagesTask off the main thread, which
 * groups rows by parent folder into albumDirectories and fills allImages. onPostExecute then puts
 * a null all-photos entry at index 0, and the popup and showAlbumImages both count positions from
 * that entry. A camera result is saved to app-private storage by SaveCameraImageTask before
 * openEditor starts EditActivity.
 */
package com.app.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.helpers.SquareImageView;
import com.app.models.DirectoryModel;
import com.app.models.ImageModel;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import app.base.BaseActivity;
import app.listener.CameraPermissionCallback;
import app.listener.ImageFolderClickListener;
import app.listener.ImageItemClickListener;
import app.listener.SelectImageDismissListener;
import app.listener.SelectImagePermissionCallback;
import app.listener.ShareImageClickListener;
import app.util.AppUtils;
import app.rating.AppFileProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashSet;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

/**
 * Acts as the loader callback, so the image cursor arrives in onLoadFinished.
 */
public class SelectImageActivity extends BaseActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Static handle to the running activity, set in init and cleared in onDestroy; null before
     * init and after destruction.
     */
    public static SelectImageActivity instance;


    /**
     * Cursor kept by onLoadFinished; LoadImagesTask reads it and closes it after the last row.
     */
    public Cursor imageCursor;
    /**
     * Albums grouped by folder path; after a successful load, index 0 holds null as the all-photos
     * entry and real albums start at 1.
     */
    public ArrayList<DirectoryModel> albumDirectories = new ArrayList<>();
    public AlbumAdapter albumAdapter;
    public PhotoGridAdapter photoAdapter;
    /**
     * Every accepted image in cursor order across all albums; the recent grid and the all-photos
     * count read it.
     */
    public ArrayList<ImageModel> allImages = new ArrayList<>();
    public PopupWindow albumPopup;
    /**
     * Set once the first usable cursor is taken, so later loader deliveries are ignored.
     */
    public boolean cursorLoaded = false;
    /**
     * Last bitmap read in onActivityResult; SaveCameraImageTask saves this field.
     */
    public Bitmap bitmap;
    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mToolbarTitle)
    public TextView mToolbarTitle;
    @BindView(R.id.mLLalbum)
    public LinearLayout mLLalbum;
    @BindView(R.id.mIvCamera)
    public ImageView mIvCamera;
    @BindView(R.id.mProgressBar)
    public ProgressBar mProgressBar;
    @BindView(R.id.mRecycler)
    public RecyclerView mRecycler;
    @BindView(R.id.mIvArrow)
    public ImageView mIvArrow;
    @BindView(R.id.mSelToolbar)
    public MaterialToolbar mSelToolbar;

    /**
     * Shows allImages in a new four-column grid and sets the title to the recent string; with no
     * images it returns before touching the grid or the title.
     */
    public static void showRecentImages(SelectImageActivity selectImageActivity) {
        if (selectImageActivity.allImages == null || selectImageActivity.allImages.size() == 0) {
            return ;
        }
        selectImageActivity.photoAdapter = selectImageActivity.new PhotoGridAdapter(selectImageActivity, selectImageActivity.allImages);
        selectImageActivity.mRecycler.setLayoutManager(new GridLayoutManager((Context)selectImageActivity, 4));
        selectImageActivity.mRecycler.setAdapter(selectImageActivity.photoAdapter);
        selectImageActivity.mToolbarTitle.setText(selectImageActivity.getResources().getString(R.string.recent));
    }

    /**
     * Position follows the album popup: 0 merges the lists of every non-null album, skipping the
     * placeholder, and any other value shows that album's own list, not a copy. Example: albums
     * [null, A with 3 images, B with 2], position 0 gives 5 images in album order, position 2
     * gives B's 2. An out-of-range position throws inside the try and is only logged, leaving the
     * grid unchanged. The title is not changed here.
     */
    public static void showAlbumImages(SelectImageActivity selectImageActivity, int position) {
        ArrayList<ImageModel> allImages;
        try {
            allImages = new ArrayList<>();
            if (position == 0) {
                for (int i = 0; i < selectImageActivity.albumDirectories.size(); i++) {
                    if (selectImageActivity.albumDirectories.get(i) != null)
                        allImages.addAll(selectImageActivity.albumDirectories.get(i).getImageList());
                }
            } else {
                ArrayList<ImageModel> imageList = selectImageActivity.albumDirectories.get(position).getImageList();
                allImages = imageList;

            }

            selectImageActivity.photoAdapter = selectImageActivity.new PhotoGridAdapter(selectImageActivity, allImages);
            selectImageActivity.mRecycler.setLayoutManager(new GridLayoutManager((Context)selectImageActivity, 4));
            selectImageActivity.mRecycler.setAdapter(selectImageActivity.photoAdapter);


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_select_image;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        instance = this;
        int isFor = 2;
        if (getIntent() != null && getIntent().hasExtra("isFor")) {
            isFor = getIntent().getIntExtra("isFor", isFor);
        }
        // Mode 0 is Context.MODE_PRIVATE; getDir creates the app-private "Temp" directory if
        // needed, and the result is handed to AppUtils.
        AppUtils.setTempDirectory(new ContextWrapper(this).getDir("Temp", 0));
        // From API 30 only read access is requested; below it write access is asked for too.
        // SelectImagePermissionCallback receives the outcome with this activity.
        requestPermission(Build.VERSION.SDK_INT >= 30 ? new String[]{
                "android.permission.READ_EXTERNAL_STORAGE"
        } : new String[]{
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
        }, new SelectImagePermissionCallback(SelectImageActivity.this));

    }

    @OnClick
    public void onViewClicked(View view) {


        // Dispatch on the tapped view's id; any other id falls through and does nothing.
        switch (view.getId()) {

            case R.id.mIvBack:
                // Each button ignores a tap that AppUtils.isDoubleClick reports, so a double tap
                // does not act twice.
                if (AppUtils.isDoubleClick()) return;
                finish();

                return;
            case R.id.mLLalbum:
                if (AppUtils.isDoubleClick()) return;
                Analytics.INSTANCE.logEvent(SelectImageActivity.this,"choose_album");
                // The popup drops down under the toolbar, and the arrow switches to the up icon
                // while it is open.
                showDialog(mSelToolbar);
                mIvArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_up));
                return;
            case R.id.mIvCamera:
                if (AppUtils.isDoubleClick()) return;
                Analytics.INSTANCE.logEvent(SelectImageActivity.this,"camera_tap");
                // Camera use goes through the permission flow first; CameraPermissionCallback is
                // given this activity to act on the result.
                requestPermission(new String[]{
                        "android.permission.CAMERA"
                }, new CameraPermissionCallback(SelectImageActivity.this));

                return;
        }
        return;
    }

    /**
     * Builds a new PopupWindow on each call, filling its list from albumDirectories through the
     * shared albumAdapter; the last constructor argument makes the popup focusable. Any error
     * while inflating or showing is logged and no popup appears.
     */
    private void showDialog(MaterialToolbar mSelToolbar) {
        try {
            View popupView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.popup_albums, null);
            albumPopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            albumPopup.showAsDropDown(mSelToolbar, 17, 1, 0);
            RecyclerView albumRecycler = (RecyclerView) popupView.findViewById(R.id.mRecycler);
            // the album adapter is created once and reused for later popups
            if (albumAdapter == null) {
                albumAdapter = new AlbumAdapter(this, albumDirectories);
            }
            // Orientation 1 is vertical, and the list is not reversed.
            albumRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
            albumRecycler.setAdapter(albumAdapter);
            // The dismiss listener is attached after showing and is given this activity.
            albumPopup.setOnDismissListener(new SelectImageDismissListener(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only a popup still on screen while the activity is not finishing, and always drops
     * the reference, so the next showDialog starts fresh.
     */
    public void dismissAlbumPopup() {
        if (albumPopup != null && albumPopup.isShowing() && !isFinishing()) {
            albumPopup.dismiss();
        }
        albumPopup = null;
    }

    /**
     * Static route used by SaveCameraImageTask to reach startEditActivity.
     */
    public static void openEditor(SelectImageActivity selectImageActivity, Uri uri) {
        selectImageActivity.startEditActivity(uri);
    }

    /**
     * Writes the bitmap into a fixed file named cam.jpg inside the app-private folderName
     * directory, replacing any earlier capture, and returns a uri for it. The bytes are PNG
     * whatever the name says, and quality 100 has no effect on lossless PNG. The uri normally
     * comes from AppFileProvider.getUriForFile; if that throws, a plain file uri is returned, and
     * null comes back when the directory cannot be obtained.
     */
    public static Uri saveBitmapAndGetUri(Context context, Bitmap bitmap2, String folderName) {
        File file = null;
        try {
            ContextWrapper contextWrapper = new ContextWrapper(context);
            file = contextWrapper.getDir(folderName, 0);
            file = new File(file, "cam.jpg");
        } catch (Exception e) {
            e.printStackTrace();
            if (file == null) {
                return null;
            }
            // Reached when the directory was found but building the child path failed, so the
            // directory's own file uri is returned.
            return Uri.fromFile(new File(file.getAbsolutePath()));
        }
        try {
            OutputStream outStream = new FileOutputStream(file);
            try {
                // A failure inside compress is logged, and the stream is still flushed and closed
                // below.
                bitmap2.compress(Bitmap.CompressFormat.PNG, 100, outStream);
            } catch (Exception e) {
                e.printStackTrace();
            }
            outStream.flush();
            outStream.close();


        } catch (Exception e) {
            // A failure opening, flushing or closing the stream is only logged; control still goes
            // on to build the uri for whatever the file holds.
            try {
                e.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
                if (file == null) {
                    return null;
                }
                return Uri.fromFile(new File(file.getAbsolutePath()));
            }
        }
        try {
            Uri imgURI = AppFileProvider.getUriForFile(context, new File(file.getAbsolutePath()));
            file.getAbsolutePath();
            return imgURI;
        } catch (Exception e) {
            e.printStackTrace();
            if (file == null) {
                return null;
            }
            return Uri.fromFile(new File(file.getAbsolutePath()));
        }
    }

    /**
     * Opens EditActivity with the uri as the intent's data; a null uri is passed through as is.
     */
    public final void startEditActivity(Uri v) {

        String mPath = "mPath " + v;
        Intent mIntent = new Intent((Context) this, EditActivity.class).setData(v);
        startActivity(mIntent);
    }


    /**
     * Handles only the first usable cursor. A null, closed or empty one hides the progress bar and
     * shows the albums-not-found toast without setting cursorLoaded, so a later delivery is still
     * tried; a usable one is kept and parsed on a background thread.
     */
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (!cursorLoaded) {
            if (cursor == null || cursor.isClosed() || cursor.getCount() == 0) {
                this.mProgressBar.setVisibility(View.GONE);
                AppUtils.showToast(this, getResources().getString(R.string.albums_not_found));
                return;
            }
            imageCursor = cursor;
            new LoadImagesTask().execute(new Void[0]);
            // Set right after starting the task; loader results arrive on the main thread, so no
            // second delivery can run between these two steps.
            cursorLoaded = true;
        }
    }


    /**
     * Walks imageCursor on a background thread, rebuilding albumDirectories and allImages, then
     * updates the views in onPostExecute on the main thread. Both lists are cleared first, so they
     * stay partial until the walk ends.
     */
    public class LoadImagesTask extends AsyncTask<Void, Void, String> {

        @Override
        public String doInBackground(Void... params) {
            try {
                // Start from empty lists so a rerun does not duplicate albums or images.
                if (albumDirectories == null) albumDirectories = new ArrayList<>();
                albumDirectories.clear();
                allImages.clear();
                if (imageCursor != null && !imageCursor.isClosed()) {
                    if (imageCursor.moveToFirst()) {
                        // Reads the file path, the _ID value kept as the media id, and the size in
                        // bytes.
                        int dataColumn = imageCursor.getColumnIndex(MediaStore.Images.Media.DATA);
                        int dateColumn = imageCursor.getColumnIndex(MediaStore.Images.Media._ID);
                        int fileSizeCol = imageCursor.getColumnIndex(MediaStore.Images.ImageColumns.SIZE);
                        boolean isAdded = false;
                        int position = 0;
                        do {
                            String imgPath = imageCursor.getString(dataColumn);
                            String appId = imageCursor.getString(dateColumn);
                            long size = imageCursor.getLong(fileSizeCol);
                            File parentFile = new File(imgPath).getParentFile();
                            // Rows whose folder no longer exists or whose size is not positive are
                            // skipped.
                            if (parentFile != null && parentFile.exists()) {
                                if (size > 0) {

                                    // look for an existing album for this image's folder
                                    for (int i = 0; i < albumDirectories.size(); i++) {
                                        try {
                                            // Folder match ignores case; isAdded turns false on
                                            // each mismatch and true on the first match, with
                                            // position set to that album. Example: rows /p/a.jpg,
                                            // /p/b.jpg, /q/c.jpg: the first makes album 0, the
                                            // second matches album 0 and is appended, the third
                                            // mismatches album 0 and makes album 1.
                                            if (albumDirectories.get(i).getFolderPath().equalsIgnoreCase(parentFile.getAbsolutePath())) {
                                                position = i;
                                                isAdded = true;
                                                break;
                                            }
                                            isAdded = false;
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    try {
                                        ImageModel sinImage;
                                        // The extension is the text after the last dot, or the
                                        // whole path when there is no dot, since lastIndexOf gives
                                        // -1 and -1 + 1 is 0.
                                        String extension = imgPath.substring(imgPath.lastIndexOf(".") + 1);
                                        // A lowercase ".gif" extension skips the row, whichever
                                        // album it would join; continue moves on to moveToNext in
                                        // the loop condition.
                                        if (extension.equals("gif")) continue;
                                        // For a known album, a new list is built from its images
                                        // plus this one and set back on the album. folderPos is
                                        // the index before onPostExecute inserts the null entry,
                                        // so it is one below the album's index in the final list.
                                        if (isAdded) {
                                            ArrayList<ImageModel> folderImages = new ArrayList<ImageModel>();
                                            sinImage = new ImageModel();
                                            sinImage.setFilePath(imgPath);
                                            sinImage.setMediaID(appId);
                                            sinImage.setFolderPos(position);
                                            folderImages.addAll(albumDirectories.get(position).getImageList());
                                            folderImages.add(sinImage);
                                            albumDirectories.get(position).setImageList(folderImages);
                                            allImages.add(sinImage);
                                        } else {
                                            ArrayList<ImageModel> folderImages = new ArrayList<>();
                                            sinImage = new ImageModel();
                                            sinImage.setMediaID(appId);
                                            sinImage.setFilePath(imgPath);
                                            folderImages.add(sinImage);
                                            DirectoryModel folder = new DirectoryModel(parentFile.getAbsolutePath(), folderImages);
                                            albumDirectories.add(folder);
                                            allImages.add(sinImage);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        }
                        while (imageCursor.moveToNext());
                        // Closed once the last row is read; imageCursor still refers to the closed
                        // cursor afterwards.
                        imageCursor.close();
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(final String message) {
            try {
                // Runs on the main thread after the walk, so views can be touched here.
                super.onPostExecute(message);
                if (albumDirectories != null && albumDirectories.size() > 0) {
                    // A null first entry is the popup's "all photos" row (position 0).
                    albumDirectories.add(0, null);
                    showRecentImages(SelectImageActivity.this);
                    SelectImageActivity.this.mRecycler.setVisibility(View.VISIBLE);
                    SelectImageActivity.this.mProgressBar.setVisibility(View.GONE);

                    // The hint keeps appearing on each load until its button stores isImgHintSeen
                    // as true.
                    if (!prefs.preferences.getBoolean("isImgHintSeen", false)) {
                        showImageHintDialog(SelectImageActivity.this);
                    }

                } else {
                    // No usable album: hide the spinner and toast instead; the null entry is not
                    // added.
                    SelectImageActivity.this.mProgressBar.setVisibility(View.GONE);
                    AppUtils.showToast(SelectImageActivity.this, getResources().getString(R.string.albums_not_found));

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Shows a full-screen hint with a transparent background over a dimmed screen. Back presses
     * and outside taps cannot close it; only its button dismisses it, and that click commits
     * isImgHintSeen to the preferences file named after the package. Any error while building it
     * is logged and nothing is shown.
     */
    public void showImageHintDialog(final Context context) {
        try {
            final AlertDialog.Builder alertPro = new AlertDialog.Builder(context);
            LayoutInflater layoutInflater = ((Activity) context).getLayoutInflater();
            View layoutView = layoutInflater.inflate(R.layout.alert_img_hint, null);
            alertPro.setView(layoutView);
            final AlertDialog alertDialog = alertPro.create();
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            alertDialog.setCancelable(false);

            WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.CENTER;
            // Assigning flags replaces every window flag with just the dim flag; dimAmount 0.5
            // darkens the screen behind by half.
            lp.flags = WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            lp.dimAmount = 0.5f;
            alertDialog.getWindow().setAttributes(lp);
            MaterialButton btnGotIt = layoutView.findViewById(R.id.mBtnGotIt);
            btnGotIt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (alertDialog != null)
                        alertDialog.dismiss();

                    SharedPreferences sharedPreferences = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putBoolean("isImgHintSeen", true);
                    // commit writes synchronously before returning.
                    editor.commit();

                }
            });
            // Showing is skipped when the activity is finishing, since a window cannot be shown
            // for it then.
            if (!alertDialog.isShowing() && !((Activity) context).isFinishing()) {
                alertDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Lists albumDirectories in the popup: the null entry at position 0 is the all-photos row, and
     * every other position is a folder album. It keeps the list reference rather than a copy.
     */
    public class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.AlbumViewHolder> {

        public LayoutInflater inflater = null;
        public Context context;
        public ArrayList<DirectoryModel> directories;
        public SelectImageActivity activity = SelectImageActivity.this;

        public AlbumAdapter(Context context, ArrayList<DirectoryModel> directories) {
            this.context = context;
            this.directories = directories;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public void onBindViewHolder(AlbumViewHolder holder, int position) {
            final AlbumViewHolder viewHolder = (AlbumViewHolder) holder;
            final DirectoryModel folder = directories.get(position);
            // All-photos row: a fixed thumbnail, the all-photos label and the size of allImages,
            // with its click going to ImageFolderClickListener.
            if (position == 0 && folder == null) {
                Glide.with(this.context).load(R.drawable.ic_img_thumb).into(viewHolder.thumbImage);
                viewHolder.titleText.setText(SelectImageActivity.this.getString(R.string.all_photos));
                if (allImages != null && allImages.size() > 0) {
                    viewHolder.countText.setText("" + allImages.size());
                }
                viewHolder.container.setOnClickListener(new ImageFolderClickListener(this));
                return;
            } else if (folder != null) {
                // The label is the last segment of the folder path; the cover is the album's first
                // image.
                viewHolder.titleText.setText("" + new File(folder.getFolderPath()).getName());
                if (folder.getImageList() != null && folder.getImageList().size() > 0) {
                    viewHolder.countText.setText("" + folder.getImageList().size());
                    String filePath = folder.getImageList().get(0).getFilePath();
                    // override(100, 100) decodes the cover at 100 by 100 pixels rather than at
                    // full size.
                    BaseRequestOptions thumbRequest = Glide.with(this.context).load(filePath).override(100, 100);
                    // center-crop the 100x100 cover, with a 10% thumbnail first
                    ((RequestBuilder) thumbRequest.transform(DownsampleStrategy.CENTER_OUTSIDE, new CenterCrop())).thumbnail(0.1f).into(viewHolder.thumbImage);
                } else {
                    viewHolder.countText.setText("0");
                }
                // The listener gets the position as shown, counting the null entry at 0, plus this
                // holder.
                viewHolder.container.setOnClickListener(new ImageItemClickListener(this, position, viewHolder));
            }
        }

        @Override
        public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_album, parent, false);
            AlbumViewHolder holder = new AlbumViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            // Zero when no list is set; otherwise the count includes the null all-photos entry.
            if (directories == null) {
                return 0;
            }
            return directories.size();
        }

        /**
         * Looks up a row's views once, so each bind reuses them without searching the layout
         * again.
         */
        public class AlbumViewHolder extends RecyclerView.ViewHolder {
            public TextView titleText, countText;
            public ImageView thumbImage;
            public LinearLayout container;

            public AlbumViewHolder(View itemView) {
                super(itemView);
                titleText = (TextView) itemView.findViewById(R.id.text1);
                countText = (TextView) itemView.findViewById(R.id.tv_count);
                thumbImage = (ImageView) itemView.findViewById(R.id.iv_albumImage);
                container = (LinearLayout) itemView.findViewById(R.id.lnr_main);
            }
        }
    }

    /**
     * Grid over a given image list; each cell loads its file path with Glide and shows a
     * placeholder until the full image arrives.
     */
    public class PhotoGridAdapter extends RecyclerView.Adapter<PhotoGridAdapter.PhotoViewHolder> {

        public ArrayList<ImageModel> images;
        public LayoutInflater inflater;
        public Context context;
        public RequestOptions requestOptions;
        public RequestBuilder<Drawable> requestBuilder;
        public class PhotoViewHolder extends RecyclerView.ViewHolder {
            public SquareImageView imageView;
            public View itemView;


            public PhotoViewHolder(View view) {
                super(view);
                itemView = view;
                imageView = (SquareImageView) view.findViewById(R.id.iv_albumImage);
            }


        }

        public PhotoGridAdapter(Context context, ArrayList<ImageModel> images) {
            this.context = context;
            this.images = images;
            inflater = LayoutInflater.from(context);

            // No disk cache, original size (Integer.MIN_VALUE is Glide's original-size marker) and
            // no fade-in; these options are applied only to the placeholder request below.
            requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)
                    .override(Integer.MIN_VALUE, Integer.MIN_VALUE).dontAnimate();
            // The placeholder request is built once and reused as the thumbnail for every cell.
            requestBuilder = Glide.with(this.context)
                    .load(R.drawable.ic_img_thumb)
                    .apply(requestOptions);
            new HashSet<>();
        }

        @Override
        public void onBindViewHolder(PhotoViewHolder holder, int position) {
            final PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
            try {
                final ImageModel imageFile = images.get(position);
                // Loading into the view lets Glide clear the cell's previous request when the view
                // is recycled.
                Glide.with(context).load(imageFile.getFilePath()).thumbnail(requestBuilder).into(viewHolder.imageView);
                // Tapping a cell hands its ImageModel to ShareImageClickListener.
                viewHolder.imageView.setOnClickListener(new ShareImageClickListener(this,imageFile));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.item_photos, parent, false);
            PhotoViewHolder holder = new PhotoViewHolder(view);
            return holder;
        }

        @Override
        public int getItemCount() {
            // No null check: the list given to the constructor must not be null.
            return images.size();
        }

    }

    /**
     * Saves the camera bitmap into the app-private "Temp" directory off the main thread, with a
     * progress dialog shown meanwhile, then opens the editor.
     */
    public class SaveCameraImageTask extends AsyncTask<Void, Void, Void> {
        public Context context;
        public Uri prevUri;

        public SaveCameraImageTask(Context context, Bitmap bitmap) {
            this.context = context;
        }

        @Override
        public Void doInBackground(Void... params) {
            try {
                // Saves the activity's bitmap field; the resulting uri may be null and is handed
                // on unchanged.
                prevUri = saveBitmapAndGetUri(this.context, bitmap, "Temp");
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            AppUtils.showProgressDialog(this.context);
        }

        @Override
        public void onPostExecute(Void res) {
            super.onPostExecute(res);
            AppUtils.hideProgressDialog();
            // Runs on the main thread after the save; the editor is opened even when prevUri is
            // null.
            openEditor(SelectImageActivity.this, this.prevUri);

        }
    }

    @Override
    public void onActivityResult(int reqCode, int resCode, Intent data) {
        super.onActivityResult(reqCode, resCode, data);
        if (reqCode == 1888 && resCode == Activity.RESULT_OK) {
            bitmap = (Bitmap) data.getExtras().get("data");
            if (bitmap != null) {
                new SaveCameraImageTask((Context) this, bitmap).execute(new Void[0]);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clear the static reference so the destroyed activity is no longer reachable through it.
        instance = null;
    }
}
