// Stand-in for a Google Mobile Ads internal (invented name): logs a failed future under a name.
package adcore;

public final class FutureLogger {
    public static void logFailure(AdFuture future, String name) {
        future.whenComplete((v, e) -> {
            if (e != null) android.util.Log.e("Ads", name, (Throwable) e);
        });
    }
}
