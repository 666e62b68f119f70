// Stand-in for a Google Maps internal (obfuscated name): a map fragment's holder of its map delegate
// and of the callbacks waiting for it.
package c5;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class g_2 {

    /** The delegate, null until the fragment's view is made. */
    public n4.c_2 a;
    public final List<b_2> h = new ArrayList<>();

    /** Makes the delegate, once, and hands it the waiting callbacks. */
    public void create() {
        if (a != null) {
            return;
        }
        f_2 delegate = new f_2(new d5.b_2());
        a = delegate;
        for (b_2 callback : h) {
            try {
                delegate.b.i4(new e_2(callback));
            } catch (RemoteException e) {
                throw new p1.c_2(e);
            }
        }
        h.clear();
    }
}
