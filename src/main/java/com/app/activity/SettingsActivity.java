/*
 * Backs the settings screen: it binds its views through ButterKnife, fills the version label,
 * places a native ad and logs a screen view, then sends every tap on the seven listed views to one
 * switch in onViewClicked. Each branch either logs an event, opens a rating dialog, or builds an
 * implicit intent for sharing, feedback mail or a web page. Most branches first check
 * AppUtils.isDoubleClick or network availability and return early when a check fails. The share
 * and feedback branches set the static AppOpenHelper.skipNextLoad flag before starting another
 * app.
 */
package com.app.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.NativeAdHelper;
import com.app.analytics.Analytics;
import app.base.BaseActivity;
import com.app.helpers.ad.AppOpenHelper;
import app.util.AppUtils;
import app.rating.RateDialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

import toon.cartoon.photo.cartoonphotoeditor.cartoonme.R;

public class SettingsActivity extends BaseActivity {

    @BindView(R.id.mIvBack)
    public ImageView mIvBack;
    @BindView(R.id.mTvTitle)
    public TextView mTvTitle;
    @BindView(R.id.toolbar)
    public MaterialToolbar toolbar;
    @BindView(R.id.collapsing_toolbar)
    public CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    public AppBarLayout appbar;
    @BindView(R.id.mCardRemoveAds)
    public MaterialCardView mCardRemoveAds;
    @BindView(R.id.mLLRateUs)
    public LinearLayout mLLRateUs;
    @BindView(R.id.mLLShareApp)
    public LinearLayout mLLShareApp;
    @BindView(R.id.mLLFeedback)
    public LinearLayout mLLFeedback;
    @BindView(R.id.mLLPrivacyPolicy)
    public LinearLayout mLLPrivacyPolicy;
    @BindView(R.id.mLLTNC)
    public LinearLayout mLLTNC;
    @BindView(R.id.mTvVersion)
    public TextView mTvVersion;
    @BindView(R.id.mFrameLayout)
    public FrameLayout mFrameLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs through the decor view, so ButterKnife builds a
        // SettingsActivity_ViewBinding that fills every @BindView field and attaches the click
        // listeners; a required view that is missing makes this call throw.
        ButterKnife.bind(this, getWindow().getDecorView());
    }

    @Override
    public void onBackPressed() {
        // The back icon click also routes here, so both paths behave the same.
        super.onBackPressed();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_settings;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The version text is a literal and must be kept in step with the "App Version" line that
        // the feedback branch writes into its mail body.
        mTvVersion.setText("1.0.4");
        NativeAdHelper.showNativeAd(this, mFrameLayout, "show_ntv_sml_setting");
        Analytics.INSTANCE.logScreen(this, "SettingScreen");
    }

    /**
     * Each ID here gets a listener in the binding class that calls this method, so a new clickable
     * row needs its ID added here as well as a case below.
     */
    @OnClick({R.id.mIvBack, R.id.mCardRemoveAds, R.id.mLLRateUs, R.id.mLLShareApp, R.id.mLLFeedback, R.id.mLLPrivacyPolicy, R.id.mLLTNC})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mIvBack:
                onBackPressed();
                break;
            case R.id.mCardRemoveAds:
                Analytics.INSTANCE.logEvent(this, "removead_card_tap");
                break;
            case R.id.mLLRateUs:
                // An early return here has the same effect as break, because nothing follows the
                // switch.
                if (!AppUtils.isNetworkAvailable(this, true)) return;
                RateDialogFragment dialogFragment = new RateDialogFragment(this, null);
                dialogFragment.show(getSupportFragmentManager(), "");
                break;
            case R.id.mLLShareApp:
                if (AppUtils.isDoubleClick()) return;
                try {
                    // The flag is raised before the intent is built, so it stays set even when the
                    // launch below throws and the toast is shown.
                    AppOpenHelper.skipNextLoad = true;
                    Intent share = new Intent(android.content.Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(android.content.Intent.EXTRA_SUBJECT, getResources().getString(R.string.app_name));
                    // The share_url resource is joined to the package name with no separator, so
                    // the resource text has to end exactly where the package name belongs.
                    share.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.share_desc) + "\n\n" + Uri.parse(getString(R.string.share_url) + getPackageName()));
                    // Wrapping the intent in a chooser shows the app picker on every tap instead
                    // of reusing a default handler.
                    startActivity(Intent.createChooser(share, getResources().getString(R.string.share_app)));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(this, "Something Went Wrong.", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.mLLFeedback:
                if (AppUtils.isDoubleClick()) return;
                if (!AppUtils.isNetworkAvailable(this, true)) return;
                try {
                    AppOpenHelper.skipNextLoad = true;
                    final StringBuilder messageBody = new StringBuilder();
                    final StringBuilder messageSubject = new StringBuilder();

                    // Avoid repeating the manufacturer when the model name already starts with it
                    String manufacturer = Build.MANUFACTURER;
                    String model = Build.MODEL;
                    // startsWith is case-sensitive: manufacturer "acme" with model "acme X1" gives
                    // "Acme X1", but with model "Acme X1" it gives "Acme Acme X1".
                    String deviceName = model.startsWith(manufacturer) ? capitalizeFirst(model) : capitalizeFirst(manufacturer) + " " + model;

                    messageBody.append("\n\n");
                    messageBody.append("---------------------------").append("\n");
                    messageBody.append("Please do not remove below Details, We are using it for debug purpose:").append("\n");
                    messageBody.append("\n");
                    messageBody.append("Device Name: ").append(deviceName).append("\n");
                    // SDK is the API level as a string and RELEASE is the version name, so a line
                    // reads like "OS Version: 33(13)".
                    messageBody.append("OS Version: ").append(Build.VERSION.SDK).append("(").append(Build.VERSION.RELEASE).append(")\n");
                    messageBody.append("App Version: 1.0.4(4)").append("\n");
                    messageBody.append("Sincerely, ").append(getString(R.string.app_name)).append(" Team").append("\n");

                    // This builder does not supply the mail subject, which is set separately
                    // below; it becomes the opening of the body text, followed by eight newlines
                    // and then the two that start messageBody.
                    messageSubject.append(getString(R.string.app_name)).append(" Feedback").append("\n\n\n\n\n\n\n\n");

                    Intent emailIntent = new Intent(Intent.ACTION_SEND);
                    emailIntent.setType("text/plain");
                    // EXTRA_EMAIL takes a String array of recipients, not a single string.
                    emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
                    // Limiting the intent to one package means startActivity throws when that app
                    // is absent; the catch below only prints the trace, so the user sees no
                    // message, unlike the share branch.
                    emailIntent.setPackage("com.google.android.gm");

                    emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback from " + getString(R.string.app_name));
                    emailIntent.putExtra(Intent.EXTRA_TEXT, messageSubject + messageBody.toString());
                    startActivity(emailIntent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.mLLPrivacyPolicy:
                if (AppUtils.isDoubleClick()) return;
                if (!AppUtils.isNetworkAvailable(this, true)) return;
                // title and url are declared in this case and stay in scope in the next case,
                // which assigns both before using them; moving or removing this case breaks the
                // declarations that the terms case relies on.
                String title = getResources().getString(R.string.privacy_policy);
                String url = "https://sites.example/privacy-policy/home";
                openWebPage(title, url);
                break;
            case R.id.mLLTNC:
                if (AppUtils.isDoubleClick()) return;
                if (!AppUtils.isNetworkAvailable(this, true)) return;
                url = "https://sites.example/terms-of-use/home";
                title = getResources().getString(R.string.terms_of_use);
                openWebPage(title, url);
                break;
        }
    }

    /**
     * Null or empty input gives "". Only the first char changes: "acme" becomes "Acme", "Acme"
     * comes back unchanged, and "9x" stays "9x" because toUpperCase leaves digits as they are.
     */
    public final String capitalizeFirst(String s) {
        if (s == null || s.length() == 0) {
            return "";
        }
        char first = s.charAt(0);
        if (Character.isUpperCase(first)) {
            return s;
        } else {
            return Character.toUpperCase(first) + s.substring(1);
        }
    }

}
