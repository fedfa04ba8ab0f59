// Stand-in for a Google Play services bag of statics: c the cached update component, Y1 builder check, e Tasks.call, h review manager, D0 null check, L3 index check.
package d.f.b.b.i.a;

import android.content.Context;

import java.util.List;

import d.f.b.d.a.g.f_2;

public class av {
    public static d.f.b.d.a.a.d_2 c;

    public static void Y1(Object module, Class<?> type) {
        if (module == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }

    public static f_2 h(Context context) {
        return new f_2();
    }

    public static void D0(Object reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
    }

    public static void L3(String name, int index, List<?> list) {
        if (index < 0 || index >= list.size())
            throw new IndexOutOfBoundsException(name + ": index " + index + ", size " + list.size());
    }
}
