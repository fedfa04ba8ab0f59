// Stand-in for Firebase's component runtime: a hands out a registered component.
package d.f.d.m;

import java.util.HashMap;
import java.util.Map;

public class n {
    public final Map<Class<?>, Object> components = new HashMap<>();

    public <T> T a(Class<T> type) {
        return type.cast(components.get(type));
    }
}
