package app.rating;

import d.f.b.d.a.i.b_2;

/**
 * Failure listener for the review info request; only prints the exception.
 */
public class RateFailureLogger implements b_2 {
    /**
     * The dialog argument is not kept.
     */
    public RateFailureLogger(RateDialogFragment dialogFragment)
    {

    }
    @Override
    public void b(Exception e) {
        e.printStackTrace();
    }
}
