// Stand-in for the AdMob SDK's VideoOptions (built from a_2, whose a is start-muted; the placeholder ads play no video).
package d.f.b.b.a;

public class t {
    public t(a_2 builder) {
    }

    public static class a_2 {
        public boolean a = true;
    }
}
