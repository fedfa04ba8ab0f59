// Stand-in for Glide's BaseRequestOptions: the size and transformation a request decodes to.
package d.d.a.r;

import d.d.a.n.v.k;
import d.d.a.s.d_2;

@SuppressWarnings("unchecked")
public abstract class a_2<T extends a_2<T>> {
    /** Override size; 0 means none, Integer.MIN_VALUE the original size. */
    protected int overrideWidth;
    protected int overrideHeight;
    protected d.d.a.n.x.c.i transformation;

    /** apply: takes over the other options' size and transformation. */
    public T a(a_2<?> options) {
        if (options.overrideWidth != 0) {
            overrideWidth = options.overrideWidth;
            overrideHeight = options.overrideHeight;
        }
        if (options.transformation != null) {
            transformation = options.transformation;
        }
        return (T) this;
    }

    /** override: decode to this size. */
    public T h(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    /** transform(downsample strategy, transformation). */
    public T p(d.d.a.n.x.c.l strategy, d.d.a.n.x.c.i transformation) {
        this.transformation = transformation;
        return (T) this;
    }

    /** diskCacheStrategy: the stand-in keeps no cache. */
    public T d(k strategy) {
        return (T) this;
    }

    /** skipMemoryCache: the stand-in keeps no cache. */
    public T n(boolean skip) {
        return (T) this;
    }

    /** signature: the stand-in keeps no cache, so no key is needed. */
    public T l(d_2 signature) {
        return (T) this;
    }

    /** dontAnimate: the stand-in never animates. */
    public T e() {
        return (T) this;
    }
}
