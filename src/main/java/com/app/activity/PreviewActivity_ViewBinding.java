/*
 * Connects PreviewActivity's views to its fields and routes taps on the back icon, the three
 * effect rows and the save row to onViewClicked. The constructor looks up each required view under
 * the given root, casts it into the matching activity field, and keeps the clickable views so that
 * unbind can remove their listeners. unbind nulls the fields and listeners once and throws if it
 * is called again.
 */
package com.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class PreviewActivity_ViewBinding implements Unbinder {

    /**
     * These clickable views are kept only so unbind can detach their listeners. mLLSave has no
     * activity field, so viewSave is its only reference.
     */
    public View viewSave;
    public View viewBack;
    public View viewEf1;

    public View viewEf2;

    public View viewEf3;

    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public PreviewActivity target;

    public PreviewActivity_ViewBinding(final PreviewActivity previewActivity, View view) {
        this.target = previewActivity;

        // findRequiredView fails, reporting the given description, when the id is not found under
        // the root view. Each lookup here therefore assumes the id is present.
        View view2 = Utils.findRequiredView(view, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");

        previewActivity.mIvBack = Utils.castView(view2, R.id.mIvBack, "field 'mIvBack'", ImageView.class);

        viewBack = view2;
        // DebouncingOnClickListener sits in front of onViewClicked, which adds a debounce on top
        // of the AppUtils click checks inside the handler.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                previewActivity.onViewClicked(view);
            }
        });

        previewActivity.mIvImage = Utils.findRequiredViewAsType(view, R.id.mIvImage, "field 'mIvImage'", ImageView.class);

        View view3 = Utils.findRequiredView(view, R.id.mLLEf1, "field 'mLLEf1' and method 'onViewClicked'");

        previewActivity.mLLEf1 = Utils.castView(view3, R.id.mLLEf1, "field 'mLLEf1'", LinearLayout.class);

        viewEf1 = view3;

        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                previewActivity.onViewClicked(view);
            }
        });

        View view4 = Utils.findRequiredView(view, R.id.mLLEf2, "field 'mLLEf2' and method 'onViewClicked'");

        previewActivity.mLLEf2 = Utils.castView(view4, R.id.mLLEf2, "field 'mLLEf2'", LinearLayout.class);

        viewEf2 = view4;

        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                previewActivity.onViewClicked(view);
            }
        });

        View view5 = Utils.findRequiredView(view, R.id.mLLEf3, "field 'mLLEf3' and method 'onViewClicked'");

        previewActivity.mLLEf3 = Utils.castView(view5, R.id.mLLEf3, "field 'mLLEf3'", LinearLayout.class);

        viewEf3 = view5;

        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                previewActivity.onViewClicked(view);
            }
        });

        previewActivity.mFrameLayout = Utils.findRequiredViewAsType(view, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);

        // Save is wired only for clicks, with no field assignment on the activity.
        viewSave = Utils.findRequiredView(view, R.id.mLLSave, "method 'onViewClicked'");
        viewSave.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                previewActivity.onViewClicked(view);
            }
        });
    }

    /**
     * The target is nulled first, so a second call reaches the IllegalStateException. Then the
     * activity fields and view listeners are cleared, which drops the references held in both
     * objects.
     */
    @Override
    public void unbind() {
        PreviewActivity previewActivity = this.target;

        if (previewActivity != null) {
            this.target = null;

            previewActivity.mIvBack = null;
            previewActivity.mIvImage = null;
            previewActivity.mLLEf1 = null;
            previewActivity.mLLEf2 = null;
            previewActivity.mLLEf3 = null;
            previewActivity.mFrameLayout = null;
            this.viewBack.setOnClickListener(null);
            this.viewBack = null;
            this.viewEf1.setOnClickListener(null);
            this.viewEf1 = null;
            this.viewEf2.setOnClickListener(null);
            this.viewEf2 = null;
            this.viewEf3.setOnClickListener(null);
            this.viewEf3 = null;
            this.viewSave.setOnClickListener(null);
            this.viewSave = null;

        } else {
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
