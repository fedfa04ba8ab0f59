// Stand-in for Glide's BaseRequestOptions: the size and transformation a request decodes to.
package com.bumptech.glide.request;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Only size and a center crop are kept; Glide's other options are absent.
 */
@SuppressWarnings("unchecked")
public abstract class BaseRequestOptions<T extends BaseRequestOptions<T>> {
    /** Override size; 0 means none, Integer.MIN_VALUE the original size. */
    protected int overrideWidth;
    protected int overrideHeight;
    protected CenterCrop transformation;

    /** Takes over the other options' size and transformation. */
    public T apply(BaseRequestOptions<?> options) {
        if (options.overrideWidth != 0) {
            overrideWidth = options.overrideWidth;
            overrideHeight = options.overrideHeight;
        }
        if (options.transformation != null) {
            transformation = options.transformation;
        }
        return (T) this;
    }

    /** Decode to this size. */
    public T override(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return (T) this;
    }

    /** transform(downsample strategy, transformation): what centerCrop() applies. */
    public T transform(DownsampleStrategy strategy, CenterCrop transformation) {
        // The downsample strategy is ignored; only the transformation is kept.
        this.transformation = transformation;
        return (T) this;
    }

    /** The stand-in keeps no cache. */
    public T diskCacheStrategy(DiskCacheStrategy strategy) {
        return (T) this;
    }

    /** The stand-in keeps no cache. */
    public T skipMemoryCache(boolean skip) {
        return (T) this;
    }

    /** The stand-in keeps no cache, so no key is needed. */
    public T signature(ObjectKey signature) {
        return (T) this;
    }

    /** The stand-in never animates. */
    public T dontAnimate() {
        return (T) this;
    }
}
