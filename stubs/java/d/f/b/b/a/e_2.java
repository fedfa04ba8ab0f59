// Stand-in for the AdMob SDK's AdLoader: loads native ads through the loader its builder made.
package d.f.b.b.a;

import android.content.Context;

import d.f.b.b.a.a0.a.c3;
import d.f.b.b.a.a0.a.c4;

public class e_2 {
    private final c3 loader;

    public e_2(Context context, c3 loader, c4 requestFactory) {
        this.loader = loader;
    }

    public void a(f_2 adRequest) {
        loader.load();
    }
}
