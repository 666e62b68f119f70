// Stand-in for a Google Mobile Ads internal (invented name): logs a failed future under a name.
package adcore;

import p4.d52;

public final class FutureLogger {
    public static void logFailure(d52 future, String name) {
        future.whenComplete((v, e) -> {
            if (e != null) android.util.Log.e("Ads", name, (Throwable) e);
        });
    }
}
