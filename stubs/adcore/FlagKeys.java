// Stand-in for a Google Mobile Ads internal (invented name): flag keys of the web view registration (a p4.hr flag list).
package adcore;

import p4.br;
import p4.hr;

public class FlagKeys extends hr {
    public static final br<Boolean> THIRD_PARTY_COOKIES = new br<>("gads:webview:report_tpc", false);
    public static final br<String> PAW_AD_UNIT = new br<>("gads:webview:paw_ad_unit", "");
}
