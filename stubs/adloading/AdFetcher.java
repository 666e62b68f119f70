// Stand-in for a Google Mobile Ads internal (invented name): loads an ad for the given ad unit and request, telling the callback.
package adloading;

import android.content.Context;

import ads.AdRequestSender;
import adrequest.AdRequestConfig;
import app.ads2.PawLoadListener;

public final class AdFetcher {
    public static void fetch(Context context, String adUnit, AdRequestConfig config, PawLoadListener callback) {
        new AdRequestSender(context, config.request, adUnit).load(callback);
    }
}
