// Stand-in for a Google Mobile Ads internal (invented name): an event dispatcher to one listener, dispatchTo (core.EventDispatcher).
package adcore;

import core.EventDispatcher;

public interface ListenerDispatcher extends EventDispatcher {
    void dispatchTo(Object listener);

    @Override
    default void dispatchEvent(Object subscriber) {
        dispatchTo(subscriber);
    }
}
