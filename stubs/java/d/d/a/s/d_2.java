// Stand-in for Glide's ObjectKey: a cache signature (the stand-in keeps no cache).
package d.d.a.s;

public class d_2 {
    public d_2(Object key) {
    }
}
