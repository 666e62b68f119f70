// Stand-in for Google Maps' map delegate (obfuscated name): a map that records its camera, its max
// zoom and its markers. The remote calls of the real delegate throw RemoteException; these do not.
package d5;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {

    public LatLng target;
    public float zoom;
    public float maxZoom = 21f;
    public final List<y4.b_2> markers = new ArrayList<>();

    /** getMapAsync: hands this map to the callback from the main looper, once the caller's turn ends. */
    public void i4(c5.e_2 callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> callback.a(this));
    }

    /** moveCamera */
    public void t2(n4.b_2 move) throws RemoteException {
        target = move.target;
        zoom = Math.min(move.zoom, maxZoom);
    }

    /** addMarker */
    public y4.b_2 P3(e5.b_2 options) throws RemoteException {
        y4.b_2 marker = new y4.b_2(options.s, options.t);
        markers.add(marker);
        return marker;
    }

    /** setMaxZoomPreference */
    public void a4(float max) throws RemoteException {
        maxZoom = max;
        zoom = Math.min(zoom, max);
    }
}
