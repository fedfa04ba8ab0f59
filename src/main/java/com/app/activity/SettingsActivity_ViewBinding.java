/*
 * Connects a SettingsActivity to the views under a source view: it looks up each annotated view,
 * casts it, and stores it in the activity's field. It also gives each of the seven clickable views
 * a debouncing listener that forwards to target.onViewClicked. Those seven views are also kept in
 * this object's own fields so that unbind can detach their listeners later. A null target marks
 * the binding as already cleared.
 */
package com.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class SettingsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; the anonymous listeners capture the constructor
   * parameter, not this field.
   */
  public SettingsActivity target;

  /**
   * Clickable views are held here only so that unbind can remove their listeners.
   */
  public View viewBack;

  public View viewRemoveAds;

  public View viewRateUs;

  public View viewShareApp;

  public View viewFeedback;

  public View viewPrivacyPolicy;

  public View viewTnc;

  /**
   * A view that is missing, or of the wrong type, makes findRequiredView or castView throw
   * IllegalStateException with the quoted description, so the constructor fails before the
   * activity can use a null field.
   */
  public SettingsActivity_ViewBinding(final SettingsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
    target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    viewBack = view;
    // ButterKnife's debouncing listener ignores further clicks until a re-enable posted to the
    // main thread runs, so a fast double tap reaches onViewClicked once; the activity adds its own
    // isDoubleClick checks on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one call.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MaterialToolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    view = Utils.findRequiredView(source, R.id.mCardRemoveAds, "field 'mCardRemoveAds' and method 'onViewClicked'");
    target.mCardRemoveAds = Utils.castView(view, R.id.mCardRemoveAds, "field 'mCardRemoveAds'", MaterialCardView.class);
    viewRemoveAds = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLRateUs, "field 'mLLRateUs' and method 'onViewClicked'");
    target.mLLRateUs = Utils.castView(view, R.id.mLLRateUs, "field 'mLLRateUs'", LinearLayout.class);
    viewRateUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLShareApp, "field 'mLLShareApp' and method 'onViewClicked'");
    target.mLLShareApp = Utils.castView(view, R.id.mLLShareApp, "field 'mLLShareApp'", LinearLayout.class);
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLFeedback, "field 'mLLFeedback' and method 'onViewClicked'");
    target.mLLFeedback = Utils.castView(view, R.id.mLLFeedback, "field 'mLLFeedback'", LinearLayout.class);
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLPrivacyPolicy, "field 'mLLPrivacyPolicy' and method 'onViewClicked'");
    target.mLLPrivacyPolicy = Utils.castView(view, R.id.mLLPrivacyPolicy, "field 'mLLPrivacyPolicy'", LinearLayout.class);
    viewPrivacyPolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLTNC, "field 'mLLTNC' and method 'onViewClicked'");
    target.mLLTNC = Utils.castView(view, R.id.mLLTNC, "field 'mLLTNC'", LinearLayout.class);
    viewTnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.mTvVersion, "field 'mTvVersion'", TextView.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    SettingsActivity target = this.target;
    // Calling unbind a second time throws, because target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvVersion = null;
    target.mFrameLayout = null;

    // Each listener is removed before its field is nulled; doing it the other way round would
    // dereference null, and removing it stops a late tap from calling into the unbound activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRemoveAds.setOnClickListener(null);
    viewRemoveAds = null;
    viewRateUs.setOnClickListener(null);
    viewRateUs = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewPrivacyPolicy.setOnClickListener(null);
    viewPrivacyPolicy = null;
    viewTnc.setOnClickListener(null);
    viewTnc = null;
  }
}
