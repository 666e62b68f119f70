// Stand-in for a Google Mobile Ads internal (obfuscated name): future helpers (immediate t, async transform y).
package g5;

import java.util.concurrent.Executor;

import adcore.AdFuture;
import p4.h42;

public final class a0_2 {
    public static AdFuture t(Object value) {
        AdFuture f = new AdFuture();
        f.complete(value);
        return f;
    }

    public static AdFuture y(AdFuture input, h42 function, Executor executor) {
        AdFuture<Object> in = input, out = new AdFuture<>();
        in.whenCompleteAsync((v, err) -> {
            if (err != null) {
                out.completeExceptionally(err);
                return;
            }
            try {
                AdFuture<Object> next = function.e(v);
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
