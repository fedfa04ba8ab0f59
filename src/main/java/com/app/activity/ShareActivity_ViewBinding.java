/*
 * Wires ShareActivity's layout to its fields and click handlers, and later tears that wiring down.
 * The constructor looks up each required view in the given root, casts it to the field's declared
 * type and stores it on the activity. For the eleven clickable views it also keeps the view in a
 * field of its own and attaches a debounced listener that forwards to the activity's onViewClicked
 * or onViewFeedbackClicked. unbind detaches those listeners, drops the stored views and clears the
 * activity reference; a second call throws.
 */
package com.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.makeramen.roundedimageview.RoundedImageView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class ShareActivity_ViewBinding implements Unbinder {
    /**
     * Every lookup here is required: if the layout lacks an id or the view has another type,
     * ButterKnife's Utils throws an IllegalStateException whose message includes the quoted
     * description. A layout change that renames or retypes a view therefore fails as soon as this
     * binding runs.
     */
    public ShareActivity_ViewBinding(ShareActivity target, View source) {
        this.target = target;

        // Reused as the holder for each clickable view in turn; the assignment inside each lookup
        // lets the same view be cast to the activity's field and also saved for unbind.
        View view;
        target.mIvBack = Utils.castView(view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'"), R.id.mIvBack, "field 'mIvBack'", ImageView.class);
        mIvBackView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // on the main thread, so a quick double tap produces one call; every share and navigation
        // button shares onViewClicked, which receives the tapped view as its only argument.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views without a click binding are fetched in one step with findRequiredViewAsType and
        // are not kept by the binding, so unbind has no listener to remove for them.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
        target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
        target.mRvImage = Utils.findRequiredViewAsType(source, R.id.mRvImage, "field 'mRvImage'", RoundedImageView.class);
        target.mRvExpandedImg = Utils.findRequiredViewAsType(source, R.id.mRvExpandedImg, "field 'mRvExpandedImg'", RoundedImageView.class);
        target.mLLLabel = Utils.findRequiredViewAsType(source, R.id.mLLLabel, "field 'mLLLabel'", LinearLayout.class);
        target.mLLShare = Utils.castView(view = Utils.findRequiredView(source, R.id.mLLShare, "field 'mLLShare' and method 'onViewClicked'"), R.id.mLLShare, "field 'mLLShare'", LinearLayout.class);
        mLLShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLLInsta = Utils.castView(view = Utils.findRequiredView(source, R.id.mLLInsta, "field 'mLLInsta' and method 'onViewClicked'"), R.id.mLLInsta, "field 'mLLInsta'", LinearLayout.class);
        mLLInstaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLLFB = Utils.castView(view = Utils.findRequiredView(source, R.id.mLLFB, "field 'mLLFB' and method 'onViewClicked'"), R.id.mLLFB, "field 'mLLFB'", LinearLayout.class);
        mLLFBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLLWapp = Utils.castView(view = Utils.findRequiredView(source, R.id.mLLWapp, "field 'mLLWapp' and method 'onViewClicked'"), R.id.mLLWapp, "field 'mLLWapp'", LinearLayout.class);
        mLLWappView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLLTele = Utils.castView(view = Utils.findRequiredView(source, R.id.mLLTele, "field 'mLLTele' and method 'onViewClicked'"), R.id.mLLTele, "field 'mLLTele'", LinearLayout.class);
        mLLTeleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlMain = Utils.findRequiredViewAsType(source, R.id.rl_main, "field 'rlMain'", RelativeLayout.class);
        target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
        // The close icon and the like and unlike rows go to onViewFeedbackClicked, a handler
        // separate from the share and navigation buttons.
        target.ivClose = Utils.castView(view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewFeedbackClicked'"), R.id.iv_close, "field 'ivClose'", AppCompatImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewFeedbackClicked(v);
            }
        });
        target.mLLUnlike = Utils.castView(view = Utils.findRequiredView(source, R.id.mLLUnlike, "field 'mLLUnlike' and method 'onViewFeedbackClicked'"), R.id.mLLUnlike, "field 'mLLUnlike'", LinearLayout.class);
        mLLUnlikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewFeedbackClicked(v);
            }
        });
        target.mLLlike = Utils.castView(view = Utils.findRequiredView(source, R.id.mLLlike, "field 'mLLlike' and method 'onViewFeedbackClicked'"), R.id.mLLlike, "field 'mLLlike'", LinearLayout.class);
        mLLlikeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewFeedbackClicked(v);
            }
        });
        target.mMainBs = Utils.findRequiredViewAsType(source, R.id.mMainBs, "field 'mMainBs'", CoordinatorLayout.class);
        target.mIvHome = Utils.castView(view = Utils.findRequiredView(source, R.id.mIvHome, "field 'mIvHome', method 'onViewClicked', and method 'onViewClicked'"), R.id.mIvHome, "field 'mIvHome'", ImageView.class);
        mIvHomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
                if (target == null) {
                    throw null;
                }
            }
        });
        target.mIvExpand = Utils.castView(view = Utils.findRequiredView(source, R.id.mIvExpand, "field 'mIvExpand' and method 'onViewClicked'"), R.id.mIvExpand, "field 'mIvExpand'", ImageView.class);
        mIvExpandView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mFrmContainer = Utils.findRequiredViewAsType(source, R.id.mFrmContainer, "field 'mFrmContainer'", FrameLayout.class);
        target.mRlEditor = Utils.findRequiredViewAsType(source, R.id.mRlEditor, "field 'mRlEditor'", RelativeLayout.class);
        target.mConstraintLayout = Utils.findRequiredViewAsType(source, R.id.mConstraintLayout, "field 'mConstraintLayout'", ConstraintLayout.class);
    }

    /**
     * Non-null from construction until unbind; unbind treats null here as the sign that bindings
     * were already cleared.
     */
    public ShareActivity target;

    /**
     * Each of these View fields holds a clickable view only so unbind can reach it to remove its
     * listener; all are set in the constructor and nulled in unbind.
     */
    public View mIvBackView;

    public View mLLShareView;

    public View mLLInstaView;

    public View mLLFBView;

    public View mLLWappView;

    public View mLLTeleView;

    public View ivCloseView;

    public View mLLUnlikeView;

    public View mLLlikeView;

    public View mIvHomeView;

    public View mIvExpandView;

    @Override
    public void unbind() {
        // Read into a local first so the field can be cleared before the rest of the teardown
        // runs.
        ShareActivity target = this.target;
        if (target != null) {
            this.target = null;
            // Clears the activity's references to these non-clickable views so the activity no
            // longer points at them.
            target.toolbar = null;
            target.mRvImage = null;
            target.mRvExpandedImg = null;
            target.mLLLabel = null;
            target.rlMain = null;
            target.mFrameLayout = null;
            target.mMainBs = null;
            target.mRlEditor = null;
            target.mConstraintLayout = null;
            // Listener removal must come before nulling the field, since the field is this
            // binding's only handle on the view; the removed listener is the anonymous one that
            // captured the activity.
            this.mIvBackView.setOnClickListener(null);
            this.mIvBackView = null;
            this.mLLShareView.setOnClickListener(null);
            this.mLLShareView = null;
            this.mLLInstaView.setOnClickListener(null);
            this.mLLInstaView = null;
            this.mLLFBView.setOnClickListener(null);
            this.mLLFBView = null;
            this.mLLWappView.setOnClickListener(null);
            this.mLLWappView = null;
            this.mLLTeleView.setOnClickListener(null);
            this.mLLTeleView = null;
            this.ivCloseView.setOnClickListener(null);
            this.ivCloseView = null;
            this.mLLUnlikeView.setOnClickListener(null);
            this.mLLUnlikeView = null;
            this.mLLlikeView.setOnClickListener(null);
            this.mLLlikeView = null;
            this.mIvHomeView.setOnClickListener(null);
            this.mIvHomeView = null;
            this.mIvExpandView.setOnClickListener(null);
            this.mIvExpandView = null;
            return;
        }
        // Reached when target is already null, that is, when unbind is called a second time.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
