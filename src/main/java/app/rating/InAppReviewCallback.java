package app.rating;

import com.app.analytics.Analytics;

import com.google.android.play.core.tasks.OnCompleteListener;
import com.google.android.play.core.tasks.Task;

/**
 * Listener for the review flow task; reports "in_app_review_show", then calls the owner's L0.
 */
public final class InAppReviewCallback implements OnCompleteListener {

    public final RateDialogFragment owner;


    @Override
    public final void onComplete(Task rVar) {
        Analytics.INSTANCE.logEvent(owner.l(), "in_app_review_show");
        owner.L0();
    }

    public InAppReviewCallback(RateDialogFragment owner) {
        this.owner = owner;
    }
}
