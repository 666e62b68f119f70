// Stand-in for a Google Mobile Ads internal (invented name): sends an ad request for an ad unit and tells the listener.
package ads;

import android.content.Context;
import android.text.TextUtils;

import listener.AdLoadListener;
import request.AdRequest;

public class AdRequestSender {
    public final Context context;
    public final AdRequest request;
    public final String adUnit;

    public AdRequestSender(Context context, AdRequest request, String adUnit) {
        this.context = context;
        this.request = request;
        this.adUnit = adUnit;
    }

    /** Loads the ad; an empty ad unit or a missing request fails the load. */
    public void load(AdLoadListener listener) {
        if (TextUtils.isEmpty(adUnit) || request == null) listener.onAdFailedToLoad("Invalid ad unit or request");
        else listener.onAdLoaded(this);
    }
}
