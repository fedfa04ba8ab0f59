// Stand-in for makeramen's RoundedImageView: a plain ImageView that inflates from XML.
package com.makeramen.roundedimageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Corners are not rounded here, unlike the library's view, which rounds them by its radius
 * attributes.
 */
public class RoundedImageView extends ImageView {

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
