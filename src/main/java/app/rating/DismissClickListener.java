package app.rating;

import android.view.View;

/**
 * Close-button handler; every click calls the owner's dismiss.
 */
public class DismissClickListener implements View.OnClickListener {
    public final RateDialogFragment owner;

    public DismissClickListener(RateDialogFragment dialogFragment)
    {
        owner = dialogFragment;
    }

    @Override
    public void onClick(View view) {
        owner.dismiss();
    }
}
