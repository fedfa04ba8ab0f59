// Stand-in for the AdMob SDK's OnInitializationCompleteListener.
package d.f.b.b.a.z;

public interface c_2 {
    void a(b_2 initializationStatus);
}
