// Stand-in for a Play services internal (invented name): the wrapped camera move a camera update
// carries, a target and a zoom.
package mapsinternal;

import com.google.android.gms.maps.model.LatLng;

public final class CameraMove {

    public final LatLng target;
    public final float zoom;

    public CameraMove(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
