// Stand-in for a Google Mobile Ads internal (invented name): the parameters of an ad load.
package adcore;

import android.os.Bundle;

import request.AdRequest;

public class AdParams {
    public final String adUnitId;
    public final AdRequest adRequest;
    public final Bundle extras;
    public final long timeout;

    public AdParams(String adUnitId, AdRequest adRequest, Bundle extras, long timeout) {
        this.adUnitId = adUnitId;
        this.adRequest = adRequest;
        this.extras = extras;
        this.timeout = timeout;
    }
}
