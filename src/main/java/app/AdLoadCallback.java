package app;

import com.caltazo.solnonia.ui.MainActivity;

import ads.LoadError;
import interstitial.FullScreenAd;
import interstitial.InterstitialLoadListener;

/**
 * Stores a loaded interstitial on the activity, or clears it on failure.
 */
public class AdLoadCallback  extends InterstitialLoadListener {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(LoadError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onLoaded(Object o) {
        // The loaded object must be a FullScreenAd, or this cast throws ClassCastException.
        FullScreenAd interstitialAd = (FullScreenAd) o;
        activity.interstitialAd = interstitialAd;
        // Attaches the close callback that drops the ad reference afterwards.
        interstitialAd.setContentListener(new AdCloseCallback(this));
    }
}
