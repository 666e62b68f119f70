// Stand-in for a Google Maps internal (invented name): hands a ready map to an OnMapReadyCallback.
package mapsinternal;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;

public final class MapReadyCallbackWrapper {

    private final OnMapReadyCallback callback;

    public MapReadyCallbackWrapper(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    public void onMapReady(MapDelegate map) {
        callback.onMapReady(new GoogleMap(map));
    }
}
