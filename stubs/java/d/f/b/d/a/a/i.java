// Stand-in for Play Core's app update module: zza gives its app update manager.
package d.f.b.d.a.a;

import android.content.Context;

public class i {
    private final b_2 manager;

    public i(Context context) {
        manager = new b_2(context);
    }

    public Object zza() {
        return manager;
    }
}
