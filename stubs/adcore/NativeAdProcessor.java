// Stand-in for a Google Mobile Ads internal (invented name): the native-ad processor with its executor.
package adcore;

import java.util.concurrent.Executor;

public final class NativeAdProcessor {
    public final Executor executor;

    public NativeAdProcessor(Executor executor) {
        this.executor = executor;
    }
}
