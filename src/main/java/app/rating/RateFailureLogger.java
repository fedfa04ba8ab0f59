/*
 * Failure listener for the review-flow request; it only prints the exception's stack trace.
 */
package app.rating;

import com.google.android.play.core.tasks.OnFailureListener;

public class RateFailureLogger implements OnFailureListener {
    public RateFailureLogger(RateDialogFragment dialogFragment)
    {

    }
    @Override
    public void onFailure(Exception e) {
        e.printStackTrace();
    }
}
