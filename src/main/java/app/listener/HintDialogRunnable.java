/*
 * Switches the effect screen to the title5 and msg5 texts, then shows a hint dialog built from the
 * alert_img_hint layout. The dialog's button is wired to HintDialogClickListener.
 */
package app.listener;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;

import com.app.activity.EffectActivity;
import com.google.android.material.button.MaterialButton;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class HintDialogRunnable implements Runnable {
    public final EffectActivity activity;

    public HintDialogRunnable(EffectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.mTvTitle.setText(this.activity.getResources().getString(R.string.title5));
        this.activity.mTvMsg.setText(this.activity.getResources().getString(R.string.msg5));
        EffectActivity activity = this.activity;
        // Full-screen, non-cancelable hint dialog with a dimmed background.
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = activity.getLayoutInflater().inflate(R.layout.alert_img_hint, null);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            // Color 0 is fully transparent, so only the inflated layout is visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.setCancelable(false);
            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
            // -1 is MATCH_PARENT for width and height, gravity 17 is Gravity.CENTER, and flags 2
            // is FLAG_DIM_BEHIND, which makes dimAmount 0.5 take effect. Assigning flags replaces
            // all earlier window flags.
            attributes.width = -1;
            attributes.height = -1;
            attributes.gravity = 17;
            attributes.flags = 2;
            attributes.dimAmount = 0.5F;
            dialog.getWindow().setAttributes(attributes);
            ((MaterialButton) view.findViewById(R.id.mBtnGotIt)).setOnClickListener(new HintDialogClickListener(activity, dialog));
            // The dialog is not shown once the activity is finishing. Any failure in this block is
            // only printed, and the hint then does not appear.
            if (!dialog.isShowing() && !activity.isFinishing()) {
                dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
