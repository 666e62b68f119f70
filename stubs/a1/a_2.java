// Stand-in for a Google Mobile Ads internal (obfuscated name): logs a failed future under a name.
package a1;

import adcore.AdFuture;

public final class a_2 {
    public static void i(AdFuture future, String name) {
        future.whenComplete((v, e) -> {
            if (e != null) android.util.Log.e("Ads", name, (Throwable) e);
        });
    }
}
