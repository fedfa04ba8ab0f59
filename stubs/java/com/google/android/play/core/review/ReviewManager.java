// Stand-in for Play Core's ReviewManager: requestReviewFlow and launchReviewFlow both complete at once.
package com.google.android.play.core.review;

import android.app.Activity;

import com.google.android.play.core.tasks.Task;

public class ReviewManager {
    /** A test sets this to make the review request fail with it. */
    public static Exception requestError;

    public Task<ReviewInfo> requestReviewFlow() {
        return new Task<>(requestError == null ? new ReviewInfo() : null, requestError);
    }

    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        // Completes at once and never shows a review, whereas Play may show one.
        return new Task<>(null, null);
    }
}
