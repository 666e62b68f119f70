// Stand-in for a Google Mobile Ads internal (obfuscated name): the ad debug logging updater.
package m3;

import android.content.Context;

import p4.d52;
import p4.ra0;

public final class w0_2 {
    public final Context context;

    public w0_2(Context context) {
        this.context = context;
    }

    /** Turns ad debug logging on; the future completes once it is set. */
    public d52 b() {
        synchronized (ra0.b) {
            ra0.c = true;
        }
        d52 done = new d52();
        done.complete(null);
        return done;
    }
}
