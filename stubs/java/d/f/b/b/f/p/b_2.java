// Stand-in for Google Play services' BiConsumer.
package d.f.b.b.f.p;

public interface b_2<T, U> {
    void a(T first, U second);
}
