// Stand-in for an ads SDK internal (invented package name): a job run once after a delay; its deadline lets a pause keep the time left.
package core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class ScheduledTask {
    public interface Clock {
        long now();
    }

    public final ScheduledExecutorService executor;
    public final Runnable job;
    public final Clock clock;
    public boolean paused;
    public ScheduledFuture future;
    public long remaining;
    public long deadline;

    public ScheduledTask(ScheduledExecutorService executor, Runnable job, Clock clock) {
        this.executor = executor;
        this.job = job;
        this.clock = clock;
    }

    public synchronized void schedule(long delay) {
        future = executor.schedule(job, delay, TimeUnit.MILLISECONDS);
        deadline = clock.now() + delay;
    }
}
