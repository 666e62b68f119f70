// Stand-in for a Google Mobile Ads internal (invented name): a listenable future.
package adcore;

import java.util.concurrent.CompletableFuture;

public class AdFuture<V> extends CompletableFuture<V> {
}
