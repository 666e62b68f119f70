// Stand-in for an ExoPlayer internal (obfuscated name): Log.w.
package p4;

public final class s01 {
    public static void e(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
