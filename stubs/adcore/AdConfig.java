// Stand-in for a Google Mobile Ads internal (invented name): the ad configuration; context is the app context.
package adcore;

import android.content.Context;

public class AdConfig {
    public final Context context;

    public AdConfig(Context context) {
        this.context = context;
    }
}
