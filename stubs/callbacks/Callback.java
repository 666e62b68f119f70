// Stand-in for a callback of an ads SDK internal (invented package name): a call that does nothing when the work needs no answer.
package callbacks;

public interface Callback {
    void noop();
}
