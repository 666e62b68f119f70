// Stand-in for Google Maps' SupportMapFragment: a fragment whose map (one that records its camera,
// markers and max zoom, drawing nothing) is made with its view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import mapsinternal.MapFragmentHelper;

public class SupportMapFragment extends Fragment {

    /** The map's holder. */
    public final MapFragmentHelper mapHelper = new MapFragmentHelper();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mapHelper.create();
        return new FrameLayout(inflater.getContext());
    }
}
