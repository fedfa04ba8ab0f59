package app.rating;

import com.app.analytics.Analytics;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Listener for the review flow task; reports "in_app_review_show", then calls the owner's dismiss.
 */
public final class InAppReviewCallback implements OnCompleteListener {

    public final RateDialogFragment owner;


    @Override
    public final void onComplete(Task rVar) {
        Analytics.INSTANCE.logEvent(owner.getContext(), "in_app_review_show");
        owner.dismiss();
    }

    public InAppReviewCallback(RateDialogFragment owner) {
        this.owner = owner;
    }
}
