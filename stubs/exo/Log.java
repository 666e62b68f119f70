// Stand-in for an ExoPlayer internal (invented name): its Log, with w for a warning.
package exo;

public final class Log {
    public static void w(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
