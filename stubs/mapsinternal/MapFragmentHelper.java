// Stand-in for a Google Maps internal (invented name): a map fragment's holder of its map delegate
// and of the callbacks waiting for it.
package mapsinternal;

import android.os.RemoteException;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.List;

public final class MapFragmentHelper {

    /** The delegate, null until the fragment's view is made. */
    public LifecycleDelegate delegate;
    public final List<OnMapReadyCallback> pendingCallbacks = new ArrayList<>();

    /** Makes the delegate, once, and hands it the waiting callbacks. */
    public void create() {
        if (delegate != null) {
            return;
        }
        MapFragmentDelegate fragmentDelegate = new MapFragmentDelegate(new MapDelegate());
        delegate = fragmentDelegate;
        for (OnMapReadyCallback callback : pendingCallbacks) {
            try {
                fragmentDelegate.map.getMapAsync(new MapReadyCallbackWrapper(callback));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        }
        pendingCallbacks.clear();
    }
}
