// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: gets the loaded ad or the load error.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    /**
     * Takes Object, where Google Mobile Ads passes an InterstitialAd.
     */
    public abstract void onAdLoaded(Object ad);

    public abstract void onAdFailedToLoad(LoadAdError error);
}
