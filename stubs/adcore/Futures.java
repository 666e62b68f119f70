// Stand-in for a Google Mobile Ads internal (invented name): future helpers (immediateFuture, transformAsync).
package adcore;

import java.util.concurrent.Executor;

public final class Futures {
    public static AdFuture immediateFuture(Object value) {
        AdFuture f = new AdFuture();
        f.complete(value);
        return f;
    }

    public static AdFuture transformAsync(AdFuture input, AsyncFunction function, Executor executor) {
        AdFuture<Object> in = input, out = new AdFuture<>();
        in.whenCompleteAsync((v, err) -> {
            if (err != null) {
                out.completeExceptionally(err);
                return;
            }
            try {
                AdFuture<Object> next = function.apply(v);
                next.whenComplete((r, e) -> {
                    if (e != null) out.completeExceptionally(e);
                    else out.complete(r);
                });
            } catch (Exception e) {
                out.completeExceptionally(e);
            }
        }, executor);
        return out;
    }
}
