// Stand-in for a Google Mobile Ads internal (invented name): flag keys of the web view registration (an adcore.FlagStore flag list).
package adcore;

public class FlagKeys extends FlagStore {
    public static final Flag<Boolean> THIRD_PARTY_COOKIES = new Flag<>("gads:webview:report_tpc", false);
    public static final Flag<String> PAW_AD_UNIT = new Flag<>("gads:webview:paw_ad_unit", "");
}
