// Stand-in for Play Core's app update component: f provides the manager.
package d.f.b.d.a.a;

public class d_2 {
    public final i f;

    public d_2(i module) {
        f = module;
    }
}
