// Stand-in for appcompat's ActionBar (an AAR only), over the framework action bar.
package b.b.k;

import android.app.ActionBar;

public class a {

    private final ActionBar bar;

    public a(ActionBar bar) {
        this.bar = bar;
    }

    /** setDisplayShowTitleEnabled. */
    public void m(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }
}
