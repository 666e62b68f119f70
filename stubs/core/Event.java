// Stand-in for an ads SDK event (invented package name): an event posted to subscribers.
package core;

public class Event {
}
