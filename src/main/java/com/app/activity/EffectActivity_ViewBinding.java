package com.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import c.c.c_2;

import com.airbnb.lottie.LottieAnimationView;

import de.hdodenhof.circleimageview.CircleImageView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

/**
 * Copies the layout's views into the activity's bound fields.
 */
public class EffectActivity_ViewBinding implements Unbinder {
    public EffectActivity target;

    public EffectActivity_ViewBinding(EffectActivity effectActivity, View view) {
        this.target = effectActivity;
        effectActivity.cIvImage = c_2.c(view, R.id.cIvImage, "field 'cIvImage'", CircleImageView.class);
        effectActivity.animView = c_2.c(view, R.id.animView, "field 'animView'", LottieAnimationView.class);
        effectActivity.mProgress = c_2.c(view, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
        effectActivity.mTvTitle = c_2.c(view, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        effectActivity.mTvMsg = c_2.c(view, R.id.mTvMsg, "field 'mTvMsg'", TextView.class);
        effectActivity.mFrameLayout = c_2.c(view, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    }

    @Override
    public void a() {
        EffectActivity effectActivity = this.target;
        if (effectActivity != null) {
            this.target = null;
            effectActivity.cIvImage = null;
            effectActivity.mProgress = null;
            effectActivity.mTvTitle = null;
            effectActivity.mTvMsg = null;
            effectActivity.mFrameLayout = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
