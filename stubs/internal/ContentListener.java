// Stand-in for a Google Mobile Ads internal (invented name): the full-screen content callback of a shown ad.
package internal;

import ads.ShowError;

public abstract class ContentListener {
    public abstract void onShown();

    public abstract void onDismissed();

    public abstract void onShowFailed(ShowError error);
}
