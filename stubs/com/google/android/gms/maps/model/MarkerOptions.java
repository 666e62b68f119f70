// Stand-in for Google Maps' MarkerOptions: position and title.
package com.google.android.gms.maps.model;

public final class MarkerOptions {

    public LatLng position;
    public String title;
}
