// Stand-in for the AdMob SDK's VideoOptions (built from a_2, whose a is start-muted).
package d.f.b.b.a;

public class t {
    public final boolean a;

    public t(a_2 builder) {
        a = builder.a;
    }

    public static class a_2 {
        public boolean a = true;
    }
}
