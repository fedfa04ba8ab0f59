// Stand-in for the AdMob SDK's AdError under its obfuscated name: b is the error code.
package d.f.b.b.a;

import com.google.android.gms.ads.AdError;

public class a_2 extends AdError {
    public int b;
}
