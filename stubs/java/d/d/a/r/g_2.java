// Stand-in for Glide's RequestOptions.
package d.d.a.r;

import d.d.a.n.v.k;

public class g_2 extends a_2<g_2> {

    /** diskCacheStrategyOf. */
    public static g_2 s(k strategy) {
        return new g_2().d(strategy);
    }
}
