// Stand-in for an AdMob SDK error with a message and a cause.
package d.f.b.b.i.a;

public class h50 extends Exception {
    public h50(String message, Throwable cause) {
        super(message, cause);
    }

    public static h50 a(String message, Throwable cause) {
        return new h50(message, cause);
    }
}
