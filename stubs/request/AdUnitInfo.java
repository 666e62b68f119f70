// Stand-in for a Google Mobile Ads internal (invented name): request options (adrequest.AdRequestConfig) naming the ad unit.
package request;

public class AdUnitInfo {
    public String adUnit;
}
