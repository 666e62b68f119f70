// Stand-in for Google Maps' CameraUpdate.
package com.google.android.gms.maps;

import mapsinternal.CameraMove;

public final class CameraUpdate {

    public final CameraMove move;

    public CameraUpdate(CameraMove move) {
        this.move = move;
    }
}
