// Stand-in for Firebase's FirebaseRemoteConfigSettings: a fetch timeout, b minimum fetch interval (seconds).
package d.f.d.z;

public class p {
    public final long a, b;

    public p(b_2 builder, Object unused) {
        a = builder.a;
        b = builder.b;
    }

    public static class b_2 {
        public long a = 60L;
        public long b = 43200L;
    }
}
