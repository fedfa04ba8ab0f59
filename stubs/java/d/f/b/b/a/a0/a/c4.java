// Stand-in for the AdMob SDK's request parcel factory.
package d.f.b.b.a.a0.a;

public class c4 {
    public static final c4 a = new c4();
}
