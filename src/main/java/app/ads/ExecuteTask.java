/*
 * Runnable that builds a SignalCollection from the owner's config context, its resolved source,
 * the refresh flag and the owner's options, and then collects it.
 */
package app.ads;

import java.util.Objects;

import adcore.SignalCollection;

public final class ExecuteTask implements Runnable {
    public final SignalCollector owner;
    public final boolean refresh;

    @Override
    public final void run() {
        Objects.requireNonNull(owner);
        long startMillis = System.currentTimeMillis();
        try {
            SignalCollection.create(owner.config.context, SignalCollector.resolve(owner.source), refresh, owner.options).collect();
        } catch (NullPointerException e) {
            owner.reporter.reportError(2027, System.currentTimeMillis() - startMillis, e);
        }
    }

    public ExecuteTask(SignalCollector owner, boolean refresh) {
        this.owner = owner;
        this.refresh = refresh;
    }
}
