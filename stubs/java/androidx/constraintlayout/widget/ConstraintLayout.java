// Stand-in for ConstraintLayout (an AAR only): a FrameLayout whose children may keep a width:height ratio.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Children are placed by android:layout_gravity (app:layout_constraint* attributes are not read).
 * A child with a dimensionRatio gets the largest size of that ratio that fits, centred unless it has a gravity.
 */
public class ConstraintLayout extends FrameLayout {

    public ConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean widthBound = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        boolean heightBound = MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED;
        if (!widthBound && !heightBound) {
            return;
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        long maxWidth = widthBound ? MeasureSpec.getSize(widthMeasureSpec) - horizontalPadding : Integer.MAX_VALUE;
        long maxHeight = heightBound ? MeasureSpec.getSize(heightMeasureSpec) - verticalPadding : Integer.MAX_VALUE;
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float ratio = ratio(((LayoutParams) child.getLayoutParams()).dimensionRatio);
            // ConstraintLayout applies a ratio only to a side set to 0dp. Here any child with a
            // ratio is measured exactly to it, whatever its layout_width and layout_height.
            if (ratio <= 0) {
                continue;
            }
            long childWidth = maxWidth;
            long childHeight = Math.round(maxWidth / ratio);
            if (childHeight > maxHeight) {
                childHeight = maxHeight;
                childWidth = Math.round(maxHeight * ratio);
            }
            child.measure(MeasureSpec.makeMeasureSpec((int) childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec((int) childHeight, MeasureSpec.EXACTLY));
            width = Math.max(width, (int) childWidth + horizontalPadding);
            height = Math.max(height, (int) childHeight + verticalPadding);
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        int innerWidth = right - left - getPaddingLeft() - getPaddingRight();
        int innerHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams params = (LayoutParams) child.getLayoutParams();
            if (ratio(params.dimensionRatio) > 0 && params.gravity == LayoutParams.UNSPECIFIED_GRAVITY) {
                int childLeft = getPaddingLeft() + (innerWidth - child.getMeasuredWidth()) / 2;
                int childTop = getPaddingTop() + (innerHeight - child.getMeasuredHeight()) / 2;
                child.layout(childLeft, childTop, childLeft + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
            }
        }
    }

    /** "w:h" (optionally after "W," or "H,") or a plain number; 0 when absent or unreadable. */
    private static float ratio(String dimensionRatio) {
        if (dimensionRatio == null) {
            return 0;
        }
        // In ConstraintLayout a W or H prefix picks which side is computed from the ratio. Here
        // the prefix is dropped, and the largest size that fits is always taken.
        String value = dimensionRatio.substring(dimensionRatio.indexOf(',') + 1);
        try {
            int colon = value.indexOf(':');
            if (colon < 0) {
                return Float.parseFloat(value);
            }
            float height = Float.parseFloat(value.substring(colon + 1));
            return height > 0 ? Float.parseFloat(value.substring(0, colon)) / height : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        /** "width:height", or null for none. */
        public String dimensionRatio;

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
