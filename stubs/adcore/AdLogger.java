// Stand-in for a Google Mobile Ads internal (invented name): the ads logger (AdLog) with error().
package adcore;

public class AdLogger extends AdLog {
    public static void error(String message, Throwable t) {
        android.util.Log.e("Ads", message, t);
    }
}
