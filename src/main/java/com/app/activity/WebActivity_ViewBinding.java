/*
 * Binds WebActivity's web view, title text and back icon, and makes the back icon close the
 * activity. The back tap calls finish directly through a debounced listener, so repeated taps are
 * ignored until the first is handled. unbind clears the listener and the two views and throws if
 * called again.
 */
package com.app.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class WebActivity_ViewBinding implements Unbinder {
    public WebActivity_ViewBinding(WebActivity target, View source) {
        this.target = target;

        target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.mTvTitle, "field 'mTvTitle'", TextView.class);

        // The back icon is looked up once and kept in mIvBackView so unbind can later remove its
        // listener.
        View view = Utils.findRequiredView(source, R.id.mIvBack, "field 'mIvBack' and method 'onViewClicked'");
        target.mIvBack = Utils.castView(view, R.id.mIvBack, "field 'mIvBack'", ImageView.class);
        mIvBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish();
            }
        });
    }

    public WebActivity target;

    public View mIvBackView;

    @Override
    public void unbind() {
        // A null target means bindings were already cleared, which leads to the exception below.
        WebActivity webActivity = this.target;
        if (webActivity != null) {
            this.target = null;
            webActivity.webview = null;
            webActivity.mTvTitle = null;
            this.mIvBackView.setOnClickListener(null);
            this.mIvBackView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
