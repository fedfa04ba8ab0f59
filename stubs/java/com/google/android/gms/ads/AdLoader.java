// Stand-in for the AdMob SDK's AdLoader: loads native ads through the loader its builder made.
package com.google.android.gms.ads;

import android.content.Context;

import d.f.b.b.a.a0.a.c3;
import d.f.b.b.a.a0.a.c4;

public class AdLoader {
    private final c3 loader;

    public AdLoader(Context context, c3 loader, c4 requestFactory) {
        this.loader = loader;
    }

    public void loadAd(AdRequest adRequest) {
        // The ad request is ignored here.
        loader.load();
    }
}
