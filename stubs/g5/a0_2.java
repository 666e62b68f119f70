// Stand-in for a Google Mobile Ads internal (obfuscated name): future helpers (immediate t, async transform y).
package g5;

import java.util.concurrent.Executor;

import p4.d52;
import p4.h42;

public final class a0_2 {
    public static d52 t(Object value) {
        d52 f = new d52();
        f.complete(value);
        return f;
    }

    public static d52 y(d52 input, h42 function, Executor executor) {
        d52<Object> in = input, out = new d52<>();
        in.whenCompleteAsync((v, err) -> {
            if (err != null) {
                out.completeExceptionally(err);
                return;
            }
            try {
                d52<Object> next = function.e(v);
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
