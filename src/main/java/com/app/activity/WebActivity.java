/*
 * Shows a web page in a WebView under a title bar, with both the page and the title taken from the
 * launching intent. init sets a default privacy policy title and replaces it with a non-empty
 * title extra. It then reads the url extra, enables JavaScript, limits touch to vertical scrolling
 * and loads the page.
 */
package com.app.activity;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import app.base.BaseActivity;
import app.util.AppUtils;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class WebActivity extends BaseActivity {
    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.webview)
    public WebView webview;

    public String title = "";

    /**
     * Stays an empty string when the intent has no url extra, and is then passed to loadUrl as is.
     */
    public String url = "";
    @Override
    public int getLayoutResId() {
        return R.layout.activity_web_view;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The default is set first so it remains when the title extra is missing or empty.
        mTvTitle.setText(getResources().getString(R.string.privacy_policy));
        // Without an intent, nothing is configured or loaded and only the default title shows.
        if (getIntent() != null) {
            if (getIntent().hasExtra("title")) {
                title = getIntent().getStringExtra("title");
            }
            if (getIntent().hasExtra("url")) {
                url = getIntent().getStringExtra("url");
            }
            if (!AppUtils.isEmpty(title)) {
                TextView textView = mTvTitle;
                textView.setText("" + title);
            }
            webview.getSettings().setJavaScriptEnabled(true);
            webview.setHorizontalScrollBarEnabled(false);
            // Pins touches to the x of the initial press so the page only scrolls vertically
            webview.setOnTouchListener(new View.OnTouchListener() {
                public float lastTouchX;

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Events with two or more pointers are consumed here and never reach the
                    // WebView, which blocks pinch gestures.
                    if (event.getPointerCount() > 1) {
                        return true;
                    }
                    int action = event.getAction();
                    // 0 is ACTION_DOWN, which records x; 1, 2 and 3 are ACTION_UP, ACTION_MOVE and
                    // ACTION_CANCEL, whose x is rewritten to the recorded value. For example, a
                    // press at x 120 followed by a move to x 300 reaches the WebView at x 120, so
                    // only the change in y scrolls.
                    if (action != 0) {
                        if (action == 1 || action == 2 || action == 3) {
                            event.setLocation(this.lastTouchX, event.getY());
                        }
                    } else {
                        this.lastTouchX = event.getX();
                    }
                    // Returning false lets the WebView handle the event, rewritten or not, itself.
                    return false;
                }
            });
            webview.loadUrl(url);
        }
    }

}
