// Stand-in for Firebase's ConfigCacheClient: holds one container of values (in memory).
package d.f.d.z.r;

import java.util.Collections;

public class j {
    private volatile k container = new k(Collections.emptyMap());

    public k get() {
        return container;
    }

    public void put(k values) {
        container = values;
    }
}
