// Stand-in for Glide's RequestListener: told when a request is ready or failed; true means it handled the result.
package d.d.a.r;

import d.d.a.n.a_2;
import d.d.a.n.v.r;
import d.d.a.r.k.h_2;

public interface f_2 {

    /** onResourceReady. */
    boolean a(Object resource, Object model, h_2 target, a_2 dataSource, boolean isFirstResource);

    /** onLoadFailed. */
    boolean b(r error, Object model, h_2 target, boolean isFirstResource);
}
