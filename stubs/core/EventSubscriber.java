// Stand-in for an ads SDK event bus internal (invented package name): receives events.
package core;

public interface EventSubscriber {
    void onEvent(Event event);
}
