// Stand-in for the AdMob SDK's LoadAdError under its obfuscated name: b is the error code (3 = no fill).
package d.f.b.b.a;

import com.google.android.gms.ads.LoadAdError;

public class m extends LoadAdError {
    public final int b;

    public m(int code) {
        b = code;
    }

    @Override
    public String toString() {
        return "LoadAdError code " + b;
    }
}
