// Stand-in for a protobuf-lite builder of an ads SDK (invented package name): builds a RouteAssignment.
package core;

public class RouteAssignmentBuilder extends MessageBuilder {
    public RouteAssignmentBuilder(RouteAssignment message) {
        super(message);
    }

    @Override
    protected Object copy(Object message) {
        RouteAssignment copy = new RouteAssignment();
        copy.vertexId = ((RouteAssignment) message).vertexId;
        return copy;
    }
}
