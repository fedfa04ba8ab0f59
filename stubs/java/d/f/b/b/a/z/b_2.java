// Stand-in for the AdMob SDK's InitializationStatus (the stand-in has no adapters to report).
package d.f.b.b.a.z;

public class b_2 {
}
