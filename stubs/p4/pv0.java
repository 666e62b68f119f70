// Stand-in for Google Maps' GoogleMap (obfuscated name): the map as its callers see it.
package p4;

import android.os.RemoteException;

public final class pv0 {

    public final d5.b_2 s;

    public pv0(d5.b_2 delegate) {
        this.s = delegate;
    }

    /** moveCamera(update) */
    public void a(ai update) {
        try {
            s.t2(update.t);
        } catch (RemoteException e) {
            throw new p1.c_2(e);
        }
    }
}
