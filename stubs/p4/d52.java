// Stand-in for a Google Mobile Ads internal (obfuscated name): a listenable future.
package p4;

import java.util.concurrent.CompletableFuture;

public class d52<V> extends CompletableFuture<V> {
}
