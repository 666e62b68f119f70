/*
 * Callback contract through which a single String result is delivered.
 */
package app;

public interface ResultCallback {
    void onResult(String result);
}
