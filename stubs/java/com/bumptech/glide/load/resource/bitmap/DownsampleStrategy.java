// Stand-in for Glide's DownsampleStrategy.
package com.bumptech.glide.load.resource.bitmap;

/**
 * Carries no scaling rule, unlike Glide's strategies.
 */
public class DownsampleStrategy {
    /** Scale so that the image covers the requested size. */
    public static final DownsampleStrategy CENTER_OUTSIDE = new DownsampleStrategy();
}
