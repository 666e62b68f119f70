// Stand-in for a Play-services internal (invented name): ObjectWrapper, which wraps an object and gives it back with unwrap.
package dynamic;

public class ViewUnwrapper implements ViewWrapper {
    public final Object wrapped;

    public ViewUnwrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    public static Object unwrap(ViewWrapper wrapper) {
        return ((ViewUnwrapper) wrapper).wrapped;
    }
}
