// Stand-in for Google Play services' ObjectWrapper: carries an object across the (absent) service boundary.
package d.f.b.b.g;

public class b_2<T> implements a_2 {
    public final T a;

    public b_2(T object) {
        a = object;
    }
}
