// Stand-in for a protobuf-lite message of an ads SDK (invented package name): a route assignment naming a vertex.
package core;

public class RouteAssignment {
    public String vertexId = "";

    public RouteAssignmentBuilder toBuilder() {
        return new RouteAssignmentBuilder(this);
    }

    public static void setVertexId(RouteAssignment message, String value) {
        message.vertexId = value;
    }
}
