// Stand-in for a Google Mobile Ads internal (invented name): flag set-up before a load (an adcore.FlagStore flag list); backgroundLoading lets loads leave the caller's thread.
package ads;

import android.content.Context;

import adcore.Flag;
import adcore.FlagStore;

public class AdInit extends FlagStore {
    public static final Flag<Boolean> backgroundLoading = new Flag<>("gads:interstitial_ad_load_on_background_thread", false);
    public static volatile Context appContext;

    public static void initialize(Context context) {
        if (appContext == null) appContext = context.getApplicationContext();
    }
}
