// Stand-in for a protobuf-lite message of an ads SDK (invented package name): an envelope with an event and a router assignment.
package core;

public class Envelope {
    public RouterAssignment routerAssignment = new RouterAssignment();
    public Event event;

    public static void setRouterAssignment(Envelope envelope, RouterAssignment value) {
        envelope.routerAssignment = value;
    }
}
