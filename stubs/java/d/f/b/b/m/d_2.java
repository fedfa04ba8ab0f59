// Stand-in for Google Play services' tasks OnCompleteListener.
package d.f.b.b.m;

public interface d_2<T> {
    void a(i<T> task);
}
