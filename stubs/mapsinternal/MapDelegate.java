// Stand-in for Google Maps' map delegate (invented name): a map that records its camera, its max
// zoom and its markers. The remote calls of the real delegate throw RemoteException; these do not.
package mapsinternal;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

public final class MapDelegate {

    public LatLng target;
    public float zoom;
    public float maxZoom = 21f;
    public final List<MarkerDelegate> markers = new ArrayList<>();

    /** Hands this map to the callback from the main looper, once the caller's turn ends. */
    public void getMapAsync(MapReadyCallbackWrapper callback) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(this));
    }

    public void moveCamera(CameraMove move) throws RemoteException {
        target = move.target;
        zoom = Math.min(move.zoom, maxZoom);
    }

    public MarkerDelegate addMarker(MarkerOptions options) throws RemoteException {
        MarkerDelegate marker = new MarkerDelegate(options.position, options.title);
        markers.add(marker);
        return marker;
    }

    public void setMaxZoomPreference(float max) throws RemoteException {
        maxZoom = max;
        zoom = Math.min(zoom, max);
    }
}
