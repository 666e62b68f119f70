// Stand-in for Google Mobile Ads' FullScreenContentCallback: the full-screen content callback of a shown ad.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    /**
     * Abstract here; Google Mobile Ads gives these methods empty bodies.
     */
    public abstract void onAdShowedFullScreenContent();

    public abstract void onAdDismissedFullScreenContent();

    public abstract void onAdFailedToShowFullScreenContent(AdError error);
}
