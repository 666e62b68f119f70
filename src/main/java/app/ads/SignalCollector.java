package app.ads;

import adcore.AdConfig;
import adcore.AdIdSource;
import adcore.AdMetrics;

/**
 * Collects ad signals for a source; failures go to the reporter (see ExecuteTask).
 */
public class SignalCollector {
    public final AdConfig config;
    public final Object source;
    public final Object options;
    public final AdMetrics reporter;

    public SignalCollector(AdConfig config, Object source, Object options, AdMetrics reporter) {
        this.config = config;
        this.source = source;
        this.options = options;
        this.reporter = reporter;
    }

    /** The source's id: read from an id provider, else the source itself. */
    public static String resolve(Object source) {
        // A null source gives null. A source that is neither an id provider nor a String fails
        // with ClassCastException.
        return source instanceof AdIdSource ? ((AdIdSource) source).get() : (String) source;
    }
}
