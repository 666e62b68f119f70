// Stand-in for an ads SDK internal (invented package name): a routing vertex with its id.
package core;

public class Vertex {
    public final String id;

    public Vertex(String id) {
        this.id = id;
    }
}
