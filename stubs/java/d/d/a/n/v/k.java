// Stand-in for Glide's DiskCacheStrategy (the stand-in keeps no cache).
package d.d.a.n.v;

public class k {
    /** Cache nothing. */
    public static final k a = new k();
}
