// Stand-in for Material Components' Snackbar: a bar added at the bottom of the root content view while shown.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public class Snackbar {
    /** The snackbar's own layout, which holds the message text (id snackbar_text). */
    public final ViewGroup c;
    /** Duration: -2 until dismissed, -1 short, 0 long, else milliseconds. */
    public int e;
    private final ViewGroup parent;

    private Snackbar(ViewGroup parent, CharSequence text, int duration) {
        this.parent = parent;
        Context context = parent.getContext();
        SnackbarLayout layout = new SnackbarLayout(context);
        TextView textView = new TextView(context);
        textView.setId(context.getResources().getIdentifier("snackbar_text", "id", context.getPackageName()));
        textView.setText(text);
        layout.addView(textView);
        layout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        this.c = layout;
        this.e = duration;
    }

    /** make: the snackbar goes into the root content view of the given view's window. */
    public static Snackbar h(View view, CharSequence text, int duration) {
        // Takes the window's content view directly, whereas Material walks up from the view to the
        // nearest CoordinatorLayout or content frame, and throws when it finds neither.
        ViewGroup content = view.getRootView().findViewById(android.R.id.content);
        return new Snackbar(content != null ? content : (ViewGroup) view.getRootView(), text, duration);
    }

    /** show: adds the layout to the parent and removes it once the duration has passed. */
    public void i() {
        // There is no queue here: each shown snackbar is added on top of any other, whereas
        // Material's manager replaces the one showing.
        if (c.getParent() == null) {
            parent.addView(c);
        }
        if (e != -2) {
            c.postDelayed(() -> parent.removeView(c), e == -1 ? 1500 : e == 0 ? 2750 : e);
        }
    }

    public static class SnackbarLayout extends FrameLayout {

        public SnackbarLayout(Context context) {
            super(context);
        }
    }
}
