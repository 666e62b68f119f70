// Stand-in for an ads SDK internal (invented package name): holds the current routing vertex.
package core;

public class VertexSource {
    public static class Holder {
        public Object value;
    }

    public final Holder holder = new Holder();
}
