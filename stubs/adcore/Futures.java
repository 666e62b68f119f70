// Stand-in for a Google Mobile Ads internal (obfuscated name): future helpers (immediateFuture, transformAsync).
package adcore;

import java.util.concurrent.Executor;

import p4.d52;

public final class Futures {
    public static d52 immediateFuture(Object value) {
        d52 f = new d52();
        f.complete(value);
        return f;
    }

    public static d52 transformAsync(d52 input, AsyncFunction function, Executor executor) {
        d52<Object> in = input, out = new d52<>();
        in.whenCompleteAsync((v, err) -> {
            if (err != null) {
                out.completeExceptionally(err);
                return;
            }
            try {
                d52<Object> next = function.apply(v);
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
