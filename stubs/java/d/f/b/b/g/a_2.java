// Stand-in for Google Play services' IObjectWrapper: a_3.p0 wraps a binder.
package d.f.b.b.g;

import android.os.IBinder;

public interface a_2 {
    class a_3 {
        public static a_2 p0(IBinder binder) {
            return binder == null ? null : new b_2<>(binder);
        }
    }
}
