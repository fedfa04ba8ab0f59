/*
 * Connects CropFragment to its layout. The constructor finds the back icon, title and crop view by
 * id and stores them in the fragment's fields. It then gives each of the four buttons a debounced
 * click listener, and every listener forwards to onViewClicked, which switches on the view id.
 * Each button view is kept in a field so that unbind can detach its listener. unbind clears the
 * fragment's view fields and the listeners, and it works only once: a second call throws
 * IllegalStateException because target is already null.
 */
package com.app.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.cropper.CropImageView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class CropFragment_ViewBinding implements Unbinder {
  public CropFragment target;

  public View view18df;

  public View view18e1;

  public View view18e3;

  public View view18cb;

  public CropFragment_ViewBinding(final CropFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing or the view has another type, and the
    // quoted name appears in that error.
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);
    target.mIvCropImage = Utils.findRequiredViewAsType(source, R.id.mIvCropImage, "field 'mIvCropImage'", CropImageView.class);
    view = Utils.findRequiredView(source, R.id.mLLRotateLeft, "method 'onViewClicked'");
    view18df = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is still
    // being handled, so a quick double tap on Done doesn't submit two crops.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mLLRotateRight, "method 'onViewClicked'");
    view18e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mTvCancel, "method 'onViewClicked'");
    view18e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mBtnDone, "method 'onViewClicked'");
    view18cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CropFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvBack = null;
    target.mTvTitle = null;
    target.mIvCropImage = null;

    view18df.setOnClickListener(null);
    view18df = null;
    view18e1.setOnClickListener(null);
    view18e1 = null;
    view18e3.setOnClickListener(null);
    view18e3 = null;
    view18cb.setOnClickListener(null);
    view18cb = null;
  }
}
