// Stand-in for the AdMob SDK's AdRequest: a holds what its builder set (nothing the placeholder ads use).
package d.f.b.b.a;

public class f_2 {
    public final a_2 a;

    public f_2(a_2 builder) {
        a = builder;
    }

    public static class a_2 {
    }
}
