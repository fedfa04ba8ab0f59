// Stand-in for an AdMob SDK flag: e its value.
package d.f.b.b.i.a;

public class ru {
    private final Object value;

    public ru(Object value) {
        this.value = value;
    }

    public Object e() {
        return value;
    }
}
