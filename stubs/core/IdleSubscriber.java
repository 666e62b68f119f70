// Stand-in for an ads SDK event bus internal (invented package name): a subscriber that is handed nothing.
package core;

public interface IdleSubscriber {
}
