package app.ads2;

import android.util.Log;

import listener.AdLoadListener;

/**
 * Callback of the "paw" load that AdTask starts; the result is only logged.
 */
public class PawLoadListener implements AdLoadListener {
    @Override
    public void onAdLoaded(Object ad) {
        Log.d("Ads", "paw load done");
    }

    @Override
    public void onAdFailedToLoad(String error) {
        // Failures are not retried; the error text goes only to the debug log.
        Log.d("Ads", "paw load failed: " + error);
    }
}
