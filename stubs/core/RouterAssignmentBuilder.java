// Stand-in for a protobuf-lite builder of an ads SDK (invented package name): builds a RouterAssignment.
package core;

public class RouterAssignmentBuilder extends MessageBuilder {
    public RouterAssignmentBuilder(RouterAssignment message) {
        super(message);
    }

    @Override
    protected Object copy(Object message) {
        RouterAssignment copy = new RouterAssignment();
        copy.routeAssignment = ((RouterAssignment) message).routeAssignment;
        return copy;
    }
}
