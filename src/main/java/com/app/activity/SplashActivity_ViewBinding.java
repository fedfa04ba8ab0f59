/*
 * Binds SplashActivity's start button, its two panels and its progress bar, and handles the start
 * tap. The tap stores isStartedSeen as true, sets buttonClicked and calls updateStartView, which
 * switches to the splash panel and begins the remote config fetch. unbind detaches the tap
 * listener and throws if called again.
 */
package com.app.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.button.MaterialButton;

import app.prefs.PreferenceHelper;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class SplashActivity_ViewBinding implements Unbinder {
    public SplashActivity_ViewBinding(SplashActivity target, View source) {
        this.target = target;

        View view;
        target.mBtnStart = Utils.castView(view = Utils.findRequiredView(source, R.id.mBtnStart, "field 'mBtnStart' and method 'onViewClicked'"), R.id.mBtnStart, "field 'mBtnStart'", MaterialButton.class);
        mBtnStartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                PreferenceHelper preferenceHelper = target.prefs;
                preferenceHelper.editor.putBoolean("isStartedSeen", true);
                // commit writes synchronously, so the flag is saved before loading starts; setting
                // buttonClicked before updateStartView is what sends it down the loading branch.
                preferenceHelper.editor.commit();
                target.buttonClicked = true;
                target.updateStartView();
            }
        });
        target.mRlSplash = Utils.findRequiredViewAsType(source, R.id.mRlSplash, "field 'mRlSplash'", RelativeLayout.class);
        target.mRlStart = Utils.findRequiredViewAsType(source, R.id.mRlStart, "field 'mRlStart'", RelativeLayout.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.mProgress, "field 'mProgress'", ProgressBar.class);
    }

    public SplashActivity target;

    public View mBtnStartView;

    @Override
    public void unbind() {
        SplashActivity target = this.target;
        if (target != null) {
            // Nulling target first makes a second unbind reach the IllegalStateException below.
            this.target = null;
            target.mRlSplash = null;
            target.mRlStart = null;
            target.mProgress = null;
            this.mBtnStartView.setOnClickListener(null);
            this.mBtnStartView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
