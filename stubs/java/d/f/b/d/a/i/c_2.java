// Stand-in for Play Core's OnSuccessListener.
package d.f.b.d.a.i;

public interface c_2 {
    void a(Object result);
}
