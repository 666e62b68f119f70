// Stand-in for Google Maps' marker delegate (invented name): a marker's position and title.
package mapsinternal;

import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

public final class MarkerDelegate {

    public LatLng position;
    public String title;

    public MarkerDelegate(LatLng position, String title) {
        this.position = position;
        this.title = title;
    }

    public void setTitle(String title) throws RemoteException {
        this.title = title;
    }

    public void setPosition(LatLng position) throws RemoteException {
        this.position = position;
    }
}
