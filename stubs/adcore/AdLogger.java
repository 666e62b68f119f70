// Stand-in for a Google Mobile Ads internal (invented name): the ads logger (p4.sa0) with error().
package adcore;

public class AdLogger extends p4.sa0 {
    public static void error(String message, Throwable t) {
        android.util.Log.e("Ads", message, t);
    }
}
