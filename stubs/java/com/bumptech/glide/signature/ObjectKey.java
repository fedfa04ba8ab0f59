// Stand-in for Glide's ObjectKey: a cache signature (the stand-in keeps no cache).
package com.bumptech.glide.signature;

public class ObjectKey {
    /**
     * Drops the key; Glide's ObjectKey compares by it.
     */
    public ObjectKey(Object key) {
    }
}
