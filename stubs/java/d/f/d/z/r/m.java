// Stand-in for Firebase's ConfigGetParameterHandler: reads a value from the active values, then the defaults; a the listeners told of active reads.
package d.f.d.z.r;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.regex.Pattern;

import d.f.b.b.f.p.b_2;

public class m {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);

    public final Set<b_2<String, k>> a = new HashSet<>();
    private final Executor executor;
    private final j activatedCache, defaultsCache;

    public m(Executor executor, j activatedCache, j defaultsCache) {
        this.executor = executor;
        this.activatedCache = activatedCache;
        this.defaultsCache = defaultsCache;
    }

    public String d(String key) {
        String value = value(key);
        return value == null ? "" : value;
    }

    public boolean c(String key) {
        String value = value(key);
        return value != null && TRUE.matcher(value).matches();
    }

    private String value(String key) {
        k activated = activatedCache.get();
        String value = activated.a.get(key);
        if (value != null) {
            synchronized (a) {
                for (b_2<String, k> listener : a) executor.execute(() -> listener.a(key, activated));
            }
            return value;
        }
        return defaultsCache.get().a.get(key);
    }
}
