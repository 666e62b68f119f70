// Stand-in for an ads SDK event bus internal (invented package name): hands a pending item to a subscriber.
package core;

public interface EventDispatcher {
    void dispatchEvent(Object subscriber);
}
