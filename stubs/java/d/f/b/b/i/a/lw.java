// Stand-in for the AdMob SDK's flags: l, whether loads may move off the main thread (no: they run where asked).
package d.f.b.b.i.a;

public class lw {
    public static final ru l = new ru(false);
}
