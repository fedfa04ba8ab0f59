// Stand-in for Google Play services' ObjectWrapper: with no service behind it, the object is not kept.
package d.f.b.b.g;

public class b_2<T> implements a_2 {
    public b_2(T object) {
    }
}
