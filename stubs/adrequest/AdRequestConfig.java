// Stand-in for a Google Mobile Ads internal (invented name): a built ad request (request.AdUnitInfo) with its builder.
package adrequest;

import request.AdRequest;
import request.AdUnitInfo;

public class AdRequestConfig extends AdUnitInfo {
    public static class Builder {
        public final AdRequest request = new AdRequest();
    }

    public final AdRequest request;

    public AdRequestConfig(Builder builder) {
        this.request = builder.request;
    }
}
