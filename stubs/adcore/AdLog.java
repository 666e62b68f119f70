// Stand-in for a Google Mobile Ads internal (invented name): the ads logger (debug, info, warn).
package adcore;

import android.util.Log;

public class AdLog {
    public static void debug(String message) {
        Log.d("Ads", message);
    }

    public static void info(String message) {
        Log.i("Ads", message);
    }

    public static void warn(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
