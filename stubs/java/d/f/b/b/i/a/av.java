// Stand-in for a Google Play services bag of statics: c the cached update component, Y1 builder check, D0 null check, L3 index check.
package d.f.b.b.i.a;

import java.util.List;

public class av {
    public static d.f.b.d.a.a.d_2 c;

    public static void Y1(Object module, Class<?> type) {
        if (module == null) throw new IllegalStateException(type.getCanonicalName() + " must be set");
    }

    public static void D0(Object reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
    }

    public static void L3(String name, int index, List<?> list) {
        if (index < 0 || index >= list.size())
            throw new IndexOutOfBoundsException(name + ": index " + index + ", size " + list.size());
    }
}
