// Stand-in for the AdMob SDK's AdListener: N clicked, c failed to load, e shown.
package d.f.b.b.a;

public abstract class c_2 {
    public void N() {
    }

    public void c(m loadAdError) {
    }

    public void e() {
    }
}
