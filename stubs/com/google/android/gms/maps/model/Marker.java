// Stand-in for Google Maps' Marker.
package com.google.android.gms.maps.model;

import mapsinternal.MarkerDelegate;

public final class Marker {

    public final MarkerDelegate delegate;

    public Marker(MarkerDelegate delegate) {
        this.delegate = delegate;
    }
}
