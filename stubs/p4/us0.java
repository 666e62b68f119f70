// Stand-in for a Google Mobile Ads internal (obfuscated name): an event dispatcher to one listener (core.EventDispatcher).
package p4;

import core.EventDispatcher;

public interface us0 extends EventDispatcher {
    void e_5(Object listener);

    @Override
    default void dispatchEvent(Object subscriber) {
        e_5(subscriber);
    }
}
