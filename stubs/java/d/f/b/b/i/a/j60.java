// Stand-in for the AdMob SDK's mediation adapter creator (the stand-in has no adapters).
package d.f.b.b.i.a;

public class j60 {
}
