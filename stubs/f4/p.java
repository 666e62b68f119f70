// Stand-in for Play services' Preconditions (obfuscated name): argument, string and thread checks.
package f4;

import android.os.Looper;
import android.text.TextUtils;

public final class p {

    /** checkArgument(condition, message) */
    public static void b(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** checkMainThread(message) */
    public static void e(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }

    /** checkNotEmpty(string) */
    public static String f(String string) {
        if (TextUtils.isEmpty(string)) {
            throw new IllegalArgumentException("Given String is empty or null");
        }
        return string;
    }
}
