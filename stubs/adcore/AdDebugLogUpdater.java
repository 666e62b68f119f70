// Stand-in for a Google Mobile Ads internal (invented name): the ad debug logging updater (AdDebugLogUpdater.updateEnablement).
package adcore;

import android.content.Context;

public final class AdDebugLogUpdater {
    public final Context context;

    public AdDebugLogUpdater(Context context) {
        this.context = context;
    }

    /** Turns ad debug logging on; the future completes once it is set. */
    public AdFuture updateEnablement() {
        synchronized (AdDebugLogState.lock) {
            AdDebugLogState.enabled = true;
        }
        AdFuture done = new AdFuture();
        done.complete(null);
        return done;
    }
}
