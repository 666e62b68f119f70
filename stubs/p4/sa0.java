// Stand-in for a Google Mobile Ads internal (obfuscated name): the ads logger.
package p4;

import android.util.Log;

public class sa0 {
    public static void b(String message) {
        Log.d("Ads", message);
    }

    public static void f(String message) {
        Log.i("Ads", message);
    }

    public static void h(String message, Throwable t) {
        Log.w("Ads", message, t);
    }
}
