// Stand-in for Play Core's AppUpdateOptions: either update type (0 flexible, 1 immediate) opens the same store page.
package d.f.b.d.a.a;

public class c_2 {
    public static c_2 a(int type) {
        return new c_2();
    }
}
