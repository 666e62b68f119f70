package app.ads;

import java.util.Objects;

import p4.va;

public final class ExecuteTask implements Runnable {
    public final SignalCollector owner;
    public final boolean refresh;

    @Override
    public final void run() {
        SignalCollector owner = this.owner;
        boolean refresh = this.refresh;
        Objects.requireNonNull(owner);
        // Start time lets the failure report include elapsed milliseconds.
        long timeInMillis = System.currentTimeMillis();
        try {
            va.h(owner.config.s, SignalCollector.resolve(owner.source), refresh, owner.options).l();
        } catch (NullPointerException e) {
            owner.reporter.c(2027, System.currentTimeMillis() - timeInMillis, e);
        }
    }

    public ExecuteTask(SignalCollector owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }
}
