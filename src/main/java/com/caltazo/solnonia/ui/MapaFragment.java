/*
 * Shows one institution's locations on a map together with a searchable expandable list of the
 * same locations. onCreateView loads the institution from a file named by the "institucion"
 * argument, fills the list adapter and asks the map fragment to call onMapReady. onMapReady
 * centers on the adapter's first location, adds a single marker and stores googleMap and marker. A
 * child click then hides the search, moves that marker and moves the camera. The options menu
 * supplies searchMenuItem and searchView, which the click handler also uses.
 */
package com.caltazo.solnonia.ui;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ScrollView;

import androidx.appcompat.widget.SearchView;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.adapters.MapaExpandableListAdapter;
import com.caltazo.solnonia.buffers.FBInstitucion;
import com.caltazo.solnonia.buffers.FBInstitucionItem;
import com.caltazo.solnonia.buffers.FBUbicacionItem;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import mapsinternal.MapFragmentDelegate;
import mapsinternal.MapFragmentHelper;
import mapsinternal.MapReadyCallbackWrapper;
import mapsinternal.MarkerDelegate;

public class MapaFragment extends MyBaseFragment implements OnMapReadyCallback {

    public View rootView;
    public model.BufferSource institution;
    public SearchView searchView;
    public SupportMapFragment mapFragment;
    public Marker marker;
    public GoogleMap googleMap;
    public ScrollView searchScroll;
    public ExpandableListView searchList;
    public MapaExpandableListAdapter adapter;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // homeAsUp is set before setupToolbar, which reads it to choose a back-stack pop instead
        // of the menu icon.
        homeAsUp = true;
        rootView = inflater.inflate(R.layout.fragment_mapa, container, false);
        setupToolbar(rootView);
        // getInt returns 0 when the key is absent, and the arguments bundle itself must be
        // present.
        int idInstitucion = getArguments().getInt("institucion");
        java.io.File path = getApp().getJpegFile(String.valueOf(idInstitucion));
        institution = FBInstitucion.loadFromFile(path);
        // With no file, or with no locations, the screen leaves right away, because onMapReady(...) reads
        // child (0, 0) of the adapter and needs at least one location.
        if (institution == null || ((FBInstitucion) institution).getNumberOfLocations() == 0) {
            listener.onBackNavigation();
            return rootView;
        }
        searchScroll = (ScrollView) rootView.findViewById(R.id.search_scroll);
        searchList = (ExpandableListView) rootView.findViewById(R.id.search_list);
        adapter = new MapaExpandableListAdapter(getContext(), institution);
        searchList.setAdapter(adapter);
        mapFragment = (SupportMapFragment) getChildFragmentManager().findFragmentById(R.id.map);
        // register this fragment to be notified when the map is ready
        Preconditions.checkMainThread("getMapAsync must be called on the main thread.");
        MapFragmentHelper mapHelper = mapFragment.mapHelper;
        LifecycleDelegate mapDelegate = mapHelper.delegate;
        if (mapDelegate != null) {
            try {
                ((MapFragmentDelegate) mapDelegate).map.getMapAsync(new MapReadyCallbackWrapper(this));
            } catch (RemoteException e) {
                throw new RuntimeRemoteException(e);
            }
        } else {
            mapHelper.pendingCallbacks.add(this);
        }
        // The title is the institution name in upper case, then ": " and the directions string.
        setTitle(((FBInstitucionItem) ((FBInstitucion) institution).getItem()).getNombre().toUpperCase() + ": " +
            getString(R.string.gl_direcciones));

        searchList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A null child means there is no location to show, so the click falls through
                // unhandled.
                FBUbicacionItem ubicacion = (FBUbicacionItem) adapter.getChild(groupPosition, childPosition);
                if (ubicacion == null) {
                    return false;
                }
                // Search UI is closed first so the map is visible again before it moves.
                searchScroll.setVisibility(View.GONE);
                mapFragment.getView().setVisibility(View.VISIBLE);
                searchView.clearFocus();
                // searchMenuItem is only set in onCreateOptionsMenu, so this assumes the options menu was
                // created before any click.
                searchMenuItem.collapseActionView();
                LatLng latLng = new LatLng(ubicacion.getLatitud(), ubicacion.getLongitud());
                // marker stays null until onMapReady(...) has run, so clicks that come earlier only move
                // the camera.
                if (marker != null) {
                    // move the marker to the selected location
                    String nombre = ubicacion.getNombre();
                    try {
                        marker.delegate.setTitle(nombre);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    try {
                        marker.delegate.setPosition(latLng);
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                }
                // googleMap is also null until onMapReady(...) runs; the catch turns camera moves before
                // that into no-ops.
                try {
                    googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ubicacion.getZona()));
                } catch (Exception e) {

                }
                // Returning false leaves the click unconsumed.
                return false;
            }
        });

        return rootView;
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.menu_mapa, menu);
        searchMenuItem = menu.findItem(R.id.menuSearch);
        searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.gl_query_hint));
        // While the query field has focus, the map is hidden, host navigation is disabled and the
        // result list is shown; losing focus reverses all three and collapses the search item.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                mapFragment.getView().setVisibility(hasFocus ? View.GONE : View.VISIBLE);
                listener.setNavigationEnabled(!hasFocus);
                searchScroll.setVisibility(hasFocus ? View.VISIBLE : View.GONE);
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                }
            }
        });
        searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {

            @Override
            public boolean onQueryTextChange(String newText) {

                // Any non-empty query sets the adapter to expand all groups before filtering;
                // clearing the text turns this off.
                adapter.expandAll = !newText.equals("");
                adapter.filter(newText);
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling.
                return false;
            }
        });
    }


    @Override
    public void onMapReady(GoogleMap map) {

        // The first child of the first group gives the starting point, which onCreateView's
        // location check is there to guarantee.
        FBUbicacionItem ubicacion = (FBUbicacionItem) adapter.getChild(0, 0);
        // This first move uses zoom 15 and happens before MapsInitializer runs.
        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(
            new LatLng(ubicacion.getLatitud(), ubicacion.getLongitud()), 15f);
        try {
            map.delegate.moveCamera(cameraUpdate.move);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
        try {
            synchronized (MapsInitializer.class) {
                MapsInitializer.initialize(this.getContext(), null, null);
            }
        } catch (Exception e) {
            // If initialization throws, the method stops here, leaving googleMap and marker null,
            // so later clicks only catch their camera errors.
            return;
        }
        this.googleMap = map;
        LatLng latLng = new LatLng(ubicacion.getLatitud(), ubicacion.getLongitud());
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position = latLng;
        // The marker starts with the institution's code as title; clicks later replace it with the
        // location name.
        markerOptions.title = ((FBInstitucionItem) ((FBInstitucion) institution).getItem()).getCodigo();
        try {
            MarkerDelegate markerDelegate = this.googleMap.delegate.addMarker(markerOptions);
            // A null delegate leaves marker null, which makes clicks skip the marker update.
            marker = markerDelegate != null ? new Marker(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        try {
            this.googleMap.delegate.setMaxZoomPreference(22.0F);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }

        // The final move replaces the zoom of 15 with the location's own zona value.
        this.googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, ubicacion.getZona()));
    }
}
