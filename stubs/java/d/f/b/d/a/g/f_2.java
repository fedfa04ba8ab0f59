// Stand-in for Play Core's ReviewManager: b requests the review flow, a launches it; both complete at once.
package d.f.b.d.a.g;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

import d.f.b.d.a.i.r;

public class f_2 {
    /** A test sets this to make the review request fail with it. */
    public static Exception requestError;

    public r<ReviewInfo> b() {
        return new r<>(requestError == null ? new ReviewInfo() : null, requestError);
    }

    public r<Void> a(Activity activity, ReviewInfo reviewInfo) {
        return new r<>(null, null);
    }
}
