// Stand-in for Google Maps' RuntimeRemoteException (obfuscated name).
package p1;

import android.os.RemoteException;

public final class c_2 extends RuntimeException {

    public c_2(RemoteException cause) {
        super(cause);
    }
}
