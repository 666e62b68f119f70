// Stand-in for Google Maps' CameraUpdateFactory.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

import mapsinternal.CameraMove;

public class CameraUpdateFactory {

    /**
     * Unlike the real factory, this needs no prior initialization.
     */
    public static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return new CameraUpdate(new CameraMove(target, zoom));
    }
}
