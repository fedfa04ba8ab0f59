// Stand-in for Play Core's OnCompleteListener.
package d.f.b.d.a.i;

public interface a_2 {
    void a(r task);
}
