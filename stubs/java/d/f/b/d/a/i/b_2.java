// Stand-in for Play Core's OnFailureListener.
package d.f.b.d.a.i;

public interface b_2 {
    void b(Exception e);
}
