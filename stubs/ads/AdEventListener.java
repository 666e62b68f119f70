// Stand-in for Google Mobile Ads' ad listener (invented name): told when a shown ad closes.
package ads;

public abstract class AdEventListener {
    public abstract void onClosed();
}
