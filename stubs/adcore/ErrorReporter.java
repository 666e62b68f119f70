// Stand-in for a Google Mobile Ads internal (invented name): a receiver of player errors.
package adcore;

public interface ErrorReporter {
    void reportError(String what, String error);
}
