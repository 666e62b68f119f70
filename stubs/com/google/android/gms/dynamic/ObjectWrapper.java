// Stand-in for Play services' ObjectWrapper: wraps an object to hand it across an interface, and unwraps it again.
package com.google.android.gms.dynamic;

public class ObjectWrapper<T> implements IObjectWrapper {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }

    public static Object unwrap(IObjectWrapper wrapper) {
        return ((ObjectWrapper<?>) wrapper).value;
    }
}
