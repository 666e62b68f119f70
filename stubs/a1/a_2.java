// Stand-in for a Google Mobile Ads internal (obfuscated name): logs a failed future under a name.
package a1;

import p4.d52;

public final class a_2 {
    public static void i(d52 future, String name) {
        future.whenComplete((v, e) -> {
            if (e != null) android.util.Log.e("Ads", name, (Throwable) e);
        });
    }
}
