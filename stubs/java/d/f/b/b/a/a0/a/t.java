// Stand-in for the AdMob SDK's client registry: f the instance, b its client factory.
package d.f.b.b.a.a0.a;

public class t {
    public static final t f = new t();

    public final r b = new r();
}
