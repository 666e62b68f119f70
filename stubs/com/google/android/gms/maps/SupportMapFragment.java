// Stand-in for Google Maps' SupportMapFragment: a fragment whose map (one that records its camera,
// markers and max zoom, drawing nothing) is made with its view.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {

    /** The map's holder. */
    public final c5.g_2 m0 = new c5.g_2();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        m0.create();
        return new FrameLayout(inflater.getContext());
    }
}
