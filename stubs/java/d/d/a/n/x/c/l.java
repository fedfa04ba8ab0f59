// Stand-in for Glide's DownsampleStrategy.
package d.d.a.n.x.c;

public class l {
    /** Scale so that the image covers the requested size. */
    public static final l c = new l();
}
