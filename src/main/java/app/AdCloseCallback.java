package app;

import ads.ShowError;
import internal.ContentListener;

/**
 * Clears the activity's interstitial when the ad is dismissed or fails to show, so a used ad is
 * never shown again.
 */
public class AdCloseCallback extends ContentListener {
    public final AdLoadCallback host;

    public AdCloseCallback(AdLoadCallback host) {
        super();
        this.host = host;
    }

    @Override
    public void onDismissed() {
        host.activity.interstitialAd = null;
    }

    @Override
    public void onShowFailed(ShowError error) {
        host.activity.interstitialAd = null;
    }

    @Override
    public void onShown() {
    }
}
