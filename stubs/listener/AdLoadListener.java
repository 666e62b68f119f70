// Stand-in for a Google Mobile Ads internal (invented name): the listener of an ad load.
package listener;

public interface AdLoadListener {
    void onAdLoaded(Object ad);

    void onAdFailedToLoad(String error);
}
