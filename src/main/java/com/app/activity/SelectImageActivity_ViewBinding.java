/*
 * Binds SelectImageActivity's views from a root view and wires its three clickable views to
 * onViewClicked; unbind undoes that. Each required lookup fails with an exception naming the field
 * when the id is absent, so the layout must hold all eight ids. The listeners are ButterKnife
 * DebouncingOnClickListener instances, which drop rapid repeat clicks before onViewClicked applies
 * its own double-tap check.
 */
package com.app.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class SelectImageActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; set to null by unbind, which marks the bindings as cleared.
     */
    public SelectImageActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    public View mIvBackView;
    public View mLLalbumView;
    public View mIvCameraView;

    public SelectImageActivity_ViewBinding(final SelectImageActivity activity, View source) {
        this.target = activity;

        // The description string is what the error names when the view is missing.
        View view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");

        activity.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
        this.mIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.mToolbarTitle, "field 'mToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.mLLalbum, "field 'mLLalbum' and method 'onViewClicked'");
        activity.mLLalbum = Utils.castView(view, R.id.mLLalbum, "field 'mLLalbum'", LinearLayout.class);
        this.mLLalbumView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.mIvCamera, "field 'mIvCamera' and method 'onViewClicked'");
        activity.mIvCamera = Utils.castView(view, R.id.mIvCamera, "field 'mIvCamera'", ImageView.class);
        this.mIvCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                activity.onViewClicked(view);
            }
        });
        activity.mProgressBar = Utils.findRequiredViewAsType(source, R.id.mProgressBar, "field 'mProgressBar'", ProgressBar.class);
        activity.mRecycler = Utils.findRequiredViewAsType(source, R.id.mRecycler, "field 'mRecycler'", RecyclerView.class);
        activity.mIvArrow = Utils.findRequiredViewAsType(source, R.id.mIvArrow, "field 'mIvArrow'", ImageView.class);
        activity.mSelToolbar = (MaterialToolbar) Utils.findRequiredViewAsType(source, R.id.mSelToolbar, "field 'mSelToolbar'", MaterialToolbar.class);
    }

    @Override
    public void unbind() {
        final SelectImageActivity activity = this.target;
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        activity.mToolbarTitle = null;
        activity.mProgressBar = null;
        activity.mRecycler = null;
        activity.mIvArrow = null;
        activity.mSelToolbar = null;

        this.mIvBackView.setOnClickListener(null);
        this.mIvBackView = null;
        this.mLLalbumView.setOnClickListener(null);
        this.mLLalbumView = null;
        this.mIvCameraView.setOnClickListener(null);
        this.mIvCameraView = null;
    }
}
