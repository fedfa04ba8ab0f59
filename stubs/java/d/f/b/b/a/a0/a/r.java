// Stand-in for the AdMob SDK's client factory (the stand-in clients are made in place).
package d.f.b.b.a.a0.a;

public class r {
}
