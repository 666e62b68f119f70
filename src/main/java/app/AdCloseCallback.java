/*
 * Clears the activity's stored interstitial ad, reached through the owning load callback, when a
 * shown ad is dismissed or fails to show; a successful show changes nothing.
 */
package app;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AdCloseCallback extends FullScreenContentCallback {
    public final AdLoadCallback host;

    public AdCloseCallback(AdLoadCallback host) {
        super();
        this.host = host;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        host.activity.interstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        host.activity.interstitialAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
