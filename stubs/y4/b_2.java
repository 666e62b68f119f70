// Stand-in for Google Maps' marker delegate (obfuscated name): a marker's position and title.
package y4;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class b_2 {

    public LatLng position;
    public String title;

    public b_2(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    /** setTitle */
    public void g1(String title) throws RemoteException {
        this.title = title;
    }

    /** setPosition */
    public void M3(LatLng position) throws RemoteException {
        this.position = position;
    }
}
