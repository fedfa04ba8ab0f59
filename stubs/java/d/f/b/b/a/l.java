// Stand-in for the AdMob SDK's FullScreenContentCallback under its obfuscated name: e showed, b dismissed, c failed to show.
package d.f.b.b.a;

import com.google.android.gms.ads.FullScreenContentCallback;

public class l extends FullScreenContentCallback {
    @Override
    public void onAdShowedFullScreenContent() {
        e();
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        b();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
        c((a_2) adError);
    }

    public void a() {
    }

    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void d() {
    }

    public void e() {
    }
}
