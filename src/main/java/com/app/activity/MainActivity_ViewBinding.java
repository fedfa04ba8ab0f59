/*
 * Wires MainActivity's views after its layout exists. The constructor finds each required view in
 * source, casts it into the activity's fields and gives the button and the three cards debouncing
 * click listeners that all call onViewClicked. unbind undoes this and can run only once.
 */
package com.app.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  public View viewBtnTryNow;

  public View viewCardCool;

  public View viewCard3d;

  public View viewCardSketch;

  /**
   * Utils.findRequiredView throws when an id is missing from source, so a layout lacking any of
   * these seven views fails here rather than later.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.mToolbar, "field 'mToolbar'", MaterialToolbar.class);
    view = Utils.findRequiredView(source, R.id.mBtnTryNow, "field 'mBtnTryNow' and method 'onViewClicked'");
    target.mBtnTryNow = Utils.castView(view, R.id.mBtnTryNow, "field 'mBtnTryNow'", MaterialButton.class);
    // Kept so unbind can remove this view's listener.
    viewBtnTryNow = view;
    // DebouncingOnClickListener ignores a further click until it re-enables, which adds to
    // onViewClicked's own isDoubleClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCardCool, "field 'mCardCool' and method 'onViewClicked'");
    target.mCardCool = Utils.castView(view, R.id.mCardCool, "field 'mCardCool'", MaterialCardView.class);
    viewCardCool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCard3d, "field 'mCard3d' and method 'onViewClicked'");
    target.mCard3d = Utils.castView(view, R.id.mCard3d, "field 'mCard3d'", MaterialCardView.class);
    viewCard3d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.mCardSketch, "field 'mCardSketch' and method 'onViewClicked'");
    target.mCardSketch = Utils.castView(view, R.id.mCardSketch, "field 'mCardSketch'", MaterialCardView.class);
    viewCardSketch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.mFrameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.mIvPoster = Utils.findRequiredViewAsType(source, R.id.mIvPoster, "field 'mIvPoster'", ImageView.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mFrameLayout = null;
    target.mIvPoster = null;

    // Removing the listeners drops the reference to the activity that the anonymous listener
    // classes hold.
    viewBtnTryNow.setOnClickListener(null);
    viewBtnTryNow = null;
    viewCardCool.setOnClickListener(null);
    viewCardCool = null;
    viewCard3d.setOnClickListener(null);
    viewCard3d = null;
    viewCardSketch.setOnClickListener(null);
    viewCardSketch = null;
  }
}
