// Stand-in for a Google Mobile Ads internal (invented name): the ads runtime; INSTANCE is app.ads.AdServices.instance.
package ads;

import app.ads.AdServices;

public interface AdsRuntime {
    AdServices INSTANCE = AdServices.instance;
}
