// Stand-in for Material Components' CollapsingToolbarLayout: a plain FrameLayout that inflates from XML.
package com.google.android.material.appbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The title never collapses or scales here, unlike Material's, which collapses it as the app bar
 * scrolls.
 */
public class CollapsingToolbarLayout extends FrameLayout {

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
