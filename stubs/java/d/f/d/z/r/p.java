// Stand-in for Firebase's Personalization: a is told of each active value read.
package d.f.d.z.r;

import d.f.d.l.a.a_2;
import d.f.d.u.b_2;

public class p {
    public p(b_2<a_2> analytics) {
    }

    /** The console's values carry no personalization data, so there is nothing to log. */
    public void a(String key, k container) {
    }
}
