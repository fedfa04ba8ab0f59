/*
 * Gives activities a shared base. onCreate builds the PreferenceHelper, marks the window secure,
 * inflates the layout from getLayoutResId, binds views with ButterKnife and then calls init.
 * Subclasses collect BroadcastReceivers in receivers, and onDestroy unregisters the non-null ones
 * from the LocalBroadcastManager before the superclass teardown. The other helpers open screens
 * with a fade transition and show or hide views with 300 ms vertical slides.
 */
package app.base;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

import butterknife.ButterKnife;

import com.app.activity.WebActivity;
import com.app.helpers.ad.AppOpenHelper;

import app.prefs.PreferenceHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager.ReceiverRecord;

import java.util.ArrayList;

public abstract class BaseActivity extends h.a.a.a.a_2 {

    public PreferenceHelper prefs;
    /**
     * Created in onCreate, so nothing may add to it before that; onDestroy takes the non-null
     * entries out as it unregisters them.
     */
    public ArrayList<BroadcastReceiver> receivers;

    public void openWebPage(String title, String uri) {
        // Set to true before the web screen starts, so the flag is already raised when this
        // activity leaves the foreground.
        AppOpenHelper.skipNextLoad = true;
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", uri);
        startActivity(intent);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Built before super.onCreate, so prefs is already set for anything the superclass runs
        // during its own onCreate.
        prefs = new PreferenceHelper(BaseActivity.this);
        super.onCreate(savedInstanceState);
        receivers = new ArrayList<>();
        // Set before any content is shown, so every subclass window is kept out of screenshots and
        // non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(getLayoutResId());
        ButterKnife.bind(this);
        // Runs last, after binding, so subclasses can use their bound view fields here.
        init(savedInstanceState);
    }

    public abstract int getLayoutResId();

    public abstract void init(Bundle savedInstanceState);

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * Made visible first, then moved from one view height below its place up to its place; a
     * height of 200 slides from y 200 to 0. An unmeasured view has height 0, so it does not move.
     */
    public void slideUpShow(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                0.0f,
                0.0f,
                view.getHeight(),
                0.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Visibility is not changed; only setFillAfter keeps the view shifted up by its height, for
     * example 0 to -200, after the animation ends.
     */
    public void slideUpHide(View view) {
        TranslateAnimation animation = new TranslateAnimation(
                0.0f,
                0.0f,
                0.0f,
                -view.getHeight());
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Same as slideUpShow, but it starts one height above, for example -200 to 0.
     */
    public void slideDownShow(View view) {
        view.setVisibility(View.VISIBLE);
        TranslateAnimation animation = new TranslateAnimation(
                0.0f,
                0.0f,
                -view.getHeight(),
                0.0f);
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    /**
     * Moves the view down by its height and leaves it visible, held there by setFillAfter.
     */
    public void slideDownHide(View view) {
        TranslateAnimation animation = new TranslateAnimation(
                0.0f,
                0.0f,
                0.0f,
                view.getHeight());
        animation.setDuration(300);
        animation.setFillAfter(true);
        view.startAnimation(animation);
    }

    public void openActivity(Class target) {
        startActivity(new Intent(this, target));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        String log = "onDestroy() called " + this;
        // Each non-null receiver is removed and i is stepped back, so the element that moves into
        // index i is still checked; null entries are left in the list.
        for (int i = 0; i < receivers.size(); i++) {
            BroadcastReceiver receiver = receivers.get(i);
            if (receiver != null) {
                receivers.remove(receiver);
                i--;
                // Unregister the specified broadcast receiver
                LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this);
                // Runs under the lock on manager.b. It removes the receiver's record list from
                // manager.b and sets c on each record. For each action in a record's a, it drops
                // the records in manager.c whose b is this receiver, then deletes the action key
                // once its list is empty.
                synchronized (manager.b) {
                    ArrayList<ReceiverRecord> filters = manager.b.remove(receiver);
                    if (filters != null) {
                        for (int i2 = filters.size() - 1; i2 >= 0; i2--) {
                            ReceiverRecord filter = filters.get(i2);
                            filter.c = true;
                            for (int i1 = 0; i1 < filter.a.countActions(); i1++) {
                                String action = filter.a.getAction(i1);
                                ArrayList<ReceiverRecord> entries = manager.c.get(action);
                                if (entries != null) {
                                    // Goes backward so that remove(i3) does not shift entries that
                                    // have not been visited yet.
                                    for (int i3 = entries.size() - 1; i3 >= 0; i3--) {
                                        ReceiverRecord entry = entries.get(i3);
                                        if (entry.b == receiver) {
                                            entry.c = true;
                                            entries.remove(i3);
                                        }
                                    }
                                    if (entries.size() <= 0) {
                                        manager.c.remove(action);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Called only after all receivers are unregistered, so the superclass teardown runs last.
        super.onDestroy();
    }
}
