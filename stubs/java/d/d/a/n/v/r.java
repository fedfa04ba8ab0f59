// Stand-in for Glide's GlideException: why a load failed.
package d.d.a.n.v;

public class r extends Exception {

    public r(String message) {
        super(message);
    }
}
