// Stand-in for a Google Mobile Ads internal (invented name): the ad configuration; s is the app context.
package adcore;

import android.content.Context;

public class AdConfig {
    public final Context s;

    public AdConfig(Context s) {
        this.s = s;
    }
}
