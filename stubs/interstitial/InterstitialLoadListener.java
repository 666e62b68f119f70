// Stand-in for Google Mobile Ads' interstitial load callback (invented name): gets the loaded ad or the load error.
package interstitial;

import ads.LoadError;

public abstract class InterstitialLoadListener {
    public abstract void onLoaded(Object ad);

    public abstract void onLoadFailed(LoadError error);
}
