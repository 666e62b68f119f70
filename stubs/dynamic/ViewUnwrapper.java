// Stand-in for Play services' ObjectWrapper (invented package name): the wrapper.ObjectWrapper that unwrap gives back.
package dynamic;

import wrapper.ObjectWrapper;

public class ViewUnwrapper extends ObjectWrapper<Object> implements ViewWrapper {
    public ViewUnwrapper(Object value) {
        super(value);
    }

    public static Object unwrap(ViewWrapper wrapper) {
        return ((ObjectWrapper<?>) wrapper).value;
    }
}
