/*
 * Connects the six views EffectActivity uses to its fields by looking each one up by id in the
 * given root view, and sets them all back to null on unbind. The constructor fails at the first
 * view that is missing or of the wrong type. unbind may run only once per binding, because it
 * drops the target before clearing the fields.
 */
package com.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class EffectActivity_ViewBinding implements Unbinder {
    public EffectActivity target;

    public EffectActivity_ViewBinding(EffectActivity effectActivity, View view) {
        this.target = effectActivity;
        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted text names the field in that error.
        effectActivity.cIvImage = Utils.findRequiredViewAsType(view, R.id.cIvImage, "field 'cIvImage'", CircleImageView.class);
        effectActivity.animView = Utils.findRequiredViewAsType(view, R.id.animView, "field 'animView'", LottieAnimationView.class);
        effectActivity.mProgress = Utils.findRequiredViewAsType(view, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
        effectActivity.mTvTitle = Utils.findRequiredViewAsType(view, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        effectActivity.mTvMsg = Utils.findRequiredViewAsType(view, R.id.mTvMsg, "field 'mTvMsg'", TextView.class);
        effectActivity.mFrameLayout = Utils.findRequiredViewAsType(view, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        EffectActivity effectActivity = this.target;
        if (effectActivity != null) {
            this.target = null;
            effectActivity.cIvImage = null;
            effectActivity.animView = null;
            effectActivity.mProgress = null;
            effectActivity.mTvTitle = null;
            effectActivity.mTvMsg = null;
            effectActivity.mFrameLayout = null;
            return;
        }
        // Reached when target is already null, so a second unbind fails instead of passing
        // silently.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
