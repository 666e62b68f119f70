// Stand-in for an ads SDK internal (invented package name): a scheduled job that can be paused and resumed.
package core;

public interface Pausable {
    void cancelScheduled();

    void resumeScheduled();
}
