// Stand-in for Google Maps' CameraUpdateFactory (obfuscated name).
package c0;

import com.google.android.gms.maps.model.LatLng;

public class b_2 {

    /** newLatLngZoom(target, zoom) */
    public static p4.ai k(LatLng target, float zoom) {
        return new p4.ai(new n4.b_2(target, zoom));
    }
}
