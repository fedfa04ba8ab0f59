// Stand-in for Firebase's Provider.
package d.f.d.u;

public interface b_2<T> {
    T get();
}
