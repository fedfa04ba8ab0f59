package app.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.analytics.Analytics;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.cropper.CropImageView;
import com.app.fragment.CropFragment;

import app.crop.CropLoadTask;
import app.crop.callback.CropLoadListener;
import app.util.AppUtils;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

/**
 * Fragment base whose view setup only works for CropFragment. Any other subclass fails the cast in
 * onCreateView with ClassCastException, because the cast sits before the try.
 */
public abstract class BaseFragment extends h.a.a.a.b_2 {

    public Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = getContext();
        SharedPreferences mPrefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = mPrefs.edit();

        View view = inflater.inflate(R.layout.fragment_crop, container, false);
        // Binding has to run before the cast below reads the bound CropFragment views.
        unbinder = ButterKnife.bind(this, view);
        // Set up the crop screen and start loading the passed image
        CropFragment fragment = (CropFragment) this;
        try {
            fragment.mIvBack.setVisibility(View.GONE);
            fragment.mTvTitle.setText(fragment.getResources().getString(R.string.crop));
            Analytics.INSTANCE.logScreen(fragment.getContext(), "CropScreen");
            fragment.mFrameRect = fragment.mIvCropImage.getActualCropRect();
            // The source image path comes from the "mPath" string. When mArguments is null, mUri keeps
            // whatever value it already had.
            if (fragment.mArguments != null) {
                fragment.mUri = Uri.parse(fragment.mArguments.getString("mPath"));
            }
            String log = "mUri:: " + fragment.mUri;
            if (fragment.mUri != null && !AppUtils.isEmpty("" + fragment.mUri)) {
                fragment.mIvCropImage.setDebug(false);
                fragment.mIvCropImage.setCropMode(CropImageView.CropMode.SQUARE);
                CropImageView cropView = fragment.mIvCropImage;
                Uri uri = fragment.mUri;
                RectF frameRect = fragment.mFrameRect;
                CropLoadListener loadListener = fragment.mLoadCallback;
                // With no frame rect, the initial frame scale becomes 0.
                if (frameRect == null) {
                    cropView.setInitialFrameScale(0.0F);
                }
                // The image loads on the crop view's executor, so onCreateView returns before it is decoded.
                cropView.mExecutor.submit(new CropLoadTask(cropView, uri, frameRect, true, loadListener));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        mCalled = true;
        // unbinder is assigned only in onCreateView, so this expects onCreateView to have run.
        unbinder.unbind();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
