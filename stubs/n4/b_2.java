// Stand-in for a Play services internal (obfuscated name): the wrapped camera move a camera update
// carries, a target and a zoom.
package n4;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {

    public final LatLng target;
    public final float zoom;

    public b_2(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
