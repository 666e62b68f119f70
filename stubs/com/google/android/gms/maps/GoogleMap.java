// Stand-in for Google Maps' GoogleMap: the map as its callers see it.
package com.google.android.gms.maps;

import android.os.RemoteException;

import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsinternal.MapDelegate;

public final class GoogleMap {

    public final MapDelegate delegate;

    public GoogleMap(MapDelegate delegate) {
        this.delegate = delegate;
    }

    public void moveCamera(CameraUpdate update) {
        try {
            delegate.moveCamera(update.move);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
