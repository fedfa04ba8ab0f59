// Stand-in for Glide's DiskCacheStrategy (the stand-in keeps no cache).
package com.bumptech.glide.load.engine;

/**
 * Has only NONE; Glide also defines ALL, DATA, RESOURCE and AUTOMATIC.
 */
public class DiskCacheStrategy {
    /** Cache nothing. */
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();
}
