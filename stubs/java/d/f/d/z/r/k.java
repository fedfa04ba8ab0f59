// Stand-in for Firebase's ConfigContainer: a the values it holds.
package d.f.d.z.r;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class k {
    public final Map<String, String> a;

    public k(Map<String, String> values) {
        a = Collections.unmodifiableMap(new HashMap<>(values));
    }
}
