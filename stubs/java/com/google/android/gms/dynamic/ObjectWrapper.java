// Stand-in for Google Play services' ObjectWrapper: with no service behind it, the object is not kept.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> implements IObjectWrapper {
    public ObjectWrapper(T object) {
    }
}
