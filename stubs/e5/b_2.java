// Stand-in for Google Maps' MarkerOptions (obfuscated name): position and title.
package e5;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {

    public LatLng s;
    public String t;
}
