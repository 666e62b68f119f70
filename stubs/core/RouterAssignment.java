// Stand-in for a protobuf-lite message of an ads SDK (invented package name): a router assignment holding a route assignment.
package core;

public class RouterAssignment {
    public RouteAssignment routeAssignment = new RouteAssignment();

    public RouterAssignmentBuilder toBuilder() {
        return new RouterAssignmentBuilder(this);
    }

    public RouteAssignment getRouteAssignment() {
        return routeAssignment;
    }

    public static void setRouteAssignment(RouterAssignment message, RouteAssignment value) {
        message.routeAssignment = value;
    }
}
