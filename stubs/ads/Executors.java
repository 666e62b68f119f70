// Stand-in for a Google Mobile Ads internal (invented name): the ads executors.
package ads;

import java.util.concurrent.ExecutorService;

public final class Executors {
    public static final ExecutorService background = java.util.concurrent.Executors.newCachedThreadPool();
}
