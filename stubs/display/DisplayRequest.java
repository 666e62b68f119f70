// Stand-in for an ads SDK internal (invented package name): a request whose target receives the display state.
package display;

public class DisplayRequest {
    public final Object target;

    public DisplayRequest(Object target) {
        this.target = target;
    }
}
