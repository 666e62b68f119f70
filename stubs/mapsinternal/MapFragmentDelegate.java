// Stand-in for a Google Maps internal (invented name): a map fragment's delegate.
package mapsinternal;

import com.google.android.gms.dynamic.LifecycleDelegate;

public final class MapFragmentDelegate implements LifecycleDelegate {

    public final MapDelegate map;

    public MapFragmentDelegate(MapDelegate map) {
        this.map = map;
    }
}
