/*
 * Handles the button in the hint dialog by closing things in order: the dialog, any open
 * EditActivity instance, the discard dialog if it is added, and then the effect activity itself.
 */
package app.listener;

import android.app.AlertDialog;
import android.view.View;

import com.app.activity.EditActivity;
import com.app.activity.EffectActivity;

public class HintDialogClickListener implements View.OnClickListener {
    public final EffectActivity activity;
    public final AlertDialog dialog;

    public HintDialogClickListener(EffectActivity activity, AlertDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null) {
            this.dialog.dismiss();
        }
        // EditActivity.instance is a static reference, and it is finished only when it is set.
        if (EditActivity.instance != null) {
            EditActivity.instance.finish();
        }
        androidx.fragment.app.Fragment discardDialog = this.activity.discardDialog;
        if (discardDialog != null && discardDialog.isAdded()) {
            this.activity.discardDialog.dismiss();
        }
        this.activity.finish();
    }
}
