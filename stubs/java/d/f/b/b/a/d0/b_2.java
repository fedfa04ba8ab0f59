// Stand-in for the AdMob SDK's NativeAd: a advertiser, b headline, c media, d price, e store; c_2 the loaded listener.
package d.f.b.b.a.d0;

public abstract class b_2 {
    public abstract String a();

    public abstract String b();

    public abstract Object c();

    public abstract String d();

    public abstract String e();

    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
