// Stand-in for an AdMob SDK internal value type (only passed along).
package d.f.b.b.i.a;

public class yh3 {
}
