// Stand-in for a Google Mobile Ads internal (invented name): flag set-up before a load (a p4.hr flag list); backgroundLoading lets loads leave the caller's thread.
package ads;

import android.content.Context;

import p4.br;
import p4.hr;

public class AdInit extends hr {
    public static final br<Boolean> backgroundLoading = new br<>("gads:interstitial_ad_load_on_background_thread", false);
    public static volatile Context appContext;

    public static void initialize(Context context) {
        if (appContext == null) appContext = context.getApplicationContext();
    }
}
