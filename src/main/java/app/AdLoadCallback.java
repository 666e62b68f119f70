/*
 * Receives the result of an interstitial ad load for a MainActivity. A failure stores null in the
 * activity's interstitialAd field. A success stores the ad there and attaches an AdCloseCallback
 * that clears the field later.
 */
package app;

import com.caltazo.solnonia.ui.MainActivity;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public class AdLoadCallback  extends InterstitialAdLoadCallback {
    public final MainActivity activity;

    public AdLoadCallback(MainActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(Object ad) {
        // The loaded object must be an InterstitialAd, or this cast throws ClassCastException.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        activity.interstitialAd = interstitialAd;
        // The close callback reads this object's activity field to reach the same activity.
        interstitialAd.setFullScreenContentCallback(new AdCloseCallback(this));
    }
}
