// Stand-in for Play services' ObjectWrapper (invented package name): wraps an object to hand it across an interface.
package wrapper;

public class ObjectWrapper<T> {
    public final T value;

    public ObjectWrapper(T value) {
        this.value = value;
    }
}
