/*
 * Shows the rating UI either as its own bottom-sheet dialog or inside another screen's frame
 * through showInFrame. Both paths go through bindView, which wires the stars, the rate button and
 * the close button. The star listener only changes the emoji and texts; onRateClick reads the bar
 * again when pressed. High ratings save preferences and request the Play review flow, and
 * handleReviewResult either launches that flow on hostActivity or opens the store page. onDismiss
 * reports to resultListener.
 */
package app.rating;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import app.util.AppUtils;
import app.prefs.PreferenceHelper;

import com.app.analytics.Analytics;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.play.core.tasks.Task;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

/**
 * Star-rating dialog. Four stars or more start the review request. One to three stars save the
 * rating, show a thank-you toast and call dismiss. Zero stars does nothing on click.
 */
public class RateDialogFragment extends BottomSheetDialogFragment {
    public PreferenceHelper preferences;
    public ImageView closeButton;
    public TextView titleText, tipText,rateButton;
    /**
     * Null when the fragment is built by showInFrame, in which case onDismiss notifies no one.
     */
    public RateResultListener resultListener;
    public RatingBar ratingBar;
    public ImageView emojiView;
    public Activity hostActivity;
    public RateDialogFragment(Activity hostActivity, final RateResultListener listener) {
        this.hostActivity = hostActivity;
        this.resultListener = listener;
    }

    public interface RateResultListener {
        void onRateResult(String str);
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        // Must come first, because setStyle sets mTheme and the next line passes it to
        // BottomSheetDialog.
        setStyle(0, R.style.lib_rate_round_corner);
        return new BottomSheetDialog(this.getContext(), this.mTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // An empty prefix logs the plain "rate_us_dialog_show" event.
        return bindView(layoutInflater.inflate(R.layout.lib_rate_dialog_rating_app, viewGroup, false), "");
    }

    /**
     * Puts the rating view into another screen's frame (the exit sheet), run by a fragment that
     * is attached to the context but not shown itself.
     */
    public static void showInFrame(Context context, FrameLayout frame, String eventPrefix) {
        RateDialogFragment fragment = new RateDialogFragment((Activity) context, null);
        // Attaching lets getContext in bindView return this activity for preferences and
        // analytics, although the fragment itself is never shown.
        fragment.performAttach((Activity) context);
        frame.removeAllViews();
        // With attachToRoot true, inflate returns the frame itself, so bindView searches the whole
        // frame. The frame was emptied first, so only the new views are found.
        fragment.bindView(LayoutInflater.from(context).inflate(R.layout.lib_rate_dialog_rating_app, frame, true), eventPrefix);
    }

    /**
     * Wires the stars and buttons of a rating view, the dialog's own or one in another screen.
     */
    public View bindView(View view, String eventPrefix) {
        preferences = new PreferenceHelper(getContext());
        this.titleText = view.findViewById(R.id.rate_result_title);
        this.tipText = view.findViewById(R.id.rate_result_tip);
        this.rateButton =view.findViewById(R.id.lib_rate_button);
        this.ratingBar =(RatingBar) view.findViewById(R.id.rtb);
        this.emojiView = view.findViewById(R.id.rate_emoji);
        this.closeButton =(ImageView) view.findViewById(R.id.iv_close);
        // The event name is the prefix followed by rate_us_dialog_show, so a prefix of "exit_"
        // logs "exit_rate_us_dialog_show".
        Analytics.INSTANCE.logEvent(getContext(), eventPrefix + "rate_us_dialog_show");

        this.ratingBar.setOnRatingBarChangeListener((bar,  rating,  fromUser) -> {
            // String.valueOf of a whole-star float ends in ".0", so 4f gives "4.0" and level 3.
            // "0.0", or a fraction such as "3.5", matches no case and keeps level -1, which shows
            // the zero-star look.
            String rate = String.valueOf(bar.getRating());
            int level = -1;
            switch (rate) {
                case "5.0":
                    level = 4;
                    break;
                case "4.0":
                    level = 3;
                    break;
                case "3.0":
                    level = 2;
                    break;
                case "2.0":
                    level = 1;
                    break;
                case "1.0":
                    level = 0;
                    break;

            }
            // Only level 4 gets the go-to-market button text. Levels 0 to 2 share the "oh no"
            // title and the poor-feedback tip.
            switch (level) {
                case 4:
                    rateButton.setText(D(R.string.lib_rate_btn_go_market));
                    this.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_5);
                    this.titleText.setText(D(R.string.lib_rate_like_you));
                    this.tipText.setText(D(R.string.lib_rate_thanks_support));
                    break;
                case 3:
                    rateButton.setText(D(R.string.lib_rate_btn_rate));
                    this.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_4);
                    this.titleText.setText(D(R.string.lib_rate_like_you));
                    this.tipText.setText(D(R.string.lib_rate_leave_feedback));
                    break;
                case 2:
                    rateButton.setText(D(R.string.lib_rate_btn_rate));
                    this.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_3);
                    this.titleText.setText(D(R.string.lib_rate_oh_no));
                    this.tipText.setText(D(R.string.lib_rate_poor_feedback));
                    break;
                case 1:
                    rateButton.setText(D(R.string.lib_rate_btn_rate));
                    this.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_2);
                    this.titleText.setText(D(R.string.lib_rate_oh_no));
                    this.tipText.setText(D(R.string.lib_rate_poor_feedback));
                    break;

                case 0:
                    rateButton.setText(D(R.string.lib_rate_btn_rate));
                    this.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_1);
                    this.titleText.setText(D(R.string.lib_rate_oh_no));
                    this.tipText.setText(D(R.string.lib_rate_poor_feedback));
                    break;
                case -1:
                    rateButton.setText(D(R.string.lib_rate_btn_rate));
                    this.emojiView.setImageResource(R.drawable.lib_rate_emoji_star_0);
                    this.titleText.setText(D(R.string.lib_rate_dialog_tip));
                    this.tipText.setText(D(R.string.lib_rate_five_stars_confirm_tip));
                    break;

            }
        });
        this.rateButton.setOnClickListener(this::onRateClick);
        this.closeButton.setOnClickListener(new DismissClickListener(this));

        return view;
    }

    public void onRateClick(View v) {
        // A rating of 4.5 also passes this test, and the int cast below saves it as 4.
        if (ratingBar.getRating() >= 4) {
            this.preferences.editor.putBoolean("isRateGiven", true);
            this.preferences.editor.commit();
            this.preferences.putInt("giveRate", (int) ratingBar.getRating());
            ReviewManager manager =
                    ReviewManagerFactory.create(getContext());
            Task request = manager.requestReviewFlow();

            // On failure only the stack trace is printed; dismiss is not called on that path.
            request.addOnFailureListener(new RateFailureLogger(this));

            // The complete listener runs whether the request succeeds or fails, so
            // handleReviewResult sees both outcomes; the failure logger only adds a printed trace.
            request.addOnCompleteListener(reviewInfo -> handleReviewResult(manager, reviewInfo));
        } else if (ratingBar.getRating() > 0) {

            // Ratings above 0 and below 4 land here, and the int cast truncates them, so 3.5 is
            // saved as 3.
            preferences.putInt("giveRate",(int) ratingBar.getRating());
            AppUtils.showToast(getContext(),getContext().getString(R.string.thankyou_for_feedback));
            dismiss();

        }
    }

    public void handleReviewResult(ReviewManager manager, Task reviewInfoTask) {
        reviewInfoTask.isSuccessful();
        // On success the task result is cast to ReviewInfo and the flow runs on hostActivity. dismiss
        // is then called by InAppReviewCallback.
        if (reviewInfoTask.isSuccessful()) {
            ReviewInfo info = (ReviewInfo) reviewInfoTask.getResult();
            String infoText = " " + info;
            // launchReviewFlow needs an Activity; hostActivity is the one passed to the
            // constructor, or to showInFrame.
            Task task = manager.launchReviewFlow(this.hostActivity, info);
            task.addOnCompleteListener(new InAppReviewCallback(this));
        } else {
            // 获取 app 包名
            reviewInfoTask.getException().printStackTrace();
            final String packageName = getActivity().getPackageName();
            //启动 Google Play 应用商店
            try {
                // The market: URI needs an app that handles it. If none does,
                // ActivityNotFoundException switches to the web page for the same package.
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anf) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
            // This branch attaches no InAppReviewCallback, so it dismisses here after opening the
            // store.
            dismiss();
        }
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // super.onDismiss runs first. The listener then receives an empty string whatever rating
        // was chosen, so it learns only that the dialog closed.
        super.onDismiss(dialog);
        if (this.resultListener != null)
            this.resultListener.onRateResult("");
    }
}
