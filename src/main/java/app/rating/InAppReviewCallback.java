package app.rating;

import com.app.analytics.Analytics;

import d.f.b.d.a.i.a_2;
import d.f.b.d.a.i.r;

/**
 * Listener for the review flow task; reports "in_app_review_show", then calls the owner's dismiss.
 */
public final class InAppReviewCallback implements a_2 {

    public final RateDialogFragment owner;


    @Override
    public final void a(r rVar) {
        Analytics.INSTANCE.logEvent(owner.getContext(), "in_app_review_show");
        owner.dismiss();
    }

    public InAppReviewCallback(RateDialogFragment owner) {
        this.owner = owner;
    }
}
