// Stand-in for a Google Mobile Ads internal (invented name): an ad request bound to the ads runtime.
package adcore;

import app.ads.AdServices;

public class AdRequestHolder {
    public final AdServices adRuntime;

    public AdRequestHolder(AdServices adRuntime) {
        this.adRuntime = adRuntime;
    }
}
