// Stand-in for an ads SDK internal (invented package name): owns the timer of a scheduled refresh.
package core;

public class ScheduleOwner {
    public final ScheduledTask timer;

    public ScheduleOwner(ScheduledTask timer) {
        this.timer = timer;
    }
}
