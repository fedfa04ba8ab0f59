package app.ads;

import android.widget.FrameLayout;

import d.f.b.b.a.m;

/**
 * Empties and hides its container when c reports a load error. e does nothing.
 */
public class FrameAdListener extends d.f.b.b.a.c_2 {
    public final FrameLayout layout;

    public FrameAdListener(FrameLayout frameLayout) {
        layout = frameLayout;
    }

    @Override
    public void e() {
    }

    @Override
    public void c(m
                      loadAdError) {
        String error = loadAdError.toString();
        NativeAdHelper.hideLayout(layout);
    }

}
