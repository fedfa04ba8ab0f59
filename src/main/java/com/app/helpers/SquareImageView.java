/*
 * An image view that, after the normal measure pass, sets both its measured width and height from
 * the width measure spec it was given, so its height follows its width.
 */
package com.app.helpers;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // square view sized by its width
        setMeasuredDimension(widthMeasureSpec, widthMeasureSpec);
    }
}
