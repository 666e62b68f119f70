/*
 * Shows one institution's details from a binary record read from a local file named after its id:
 * a header with text fields and a remote logo, a campus page listing recintos, and an
 * academic-offer page with expandable career lists. onCreateView loads the record and fills the
 * header. It builds one CarreraExpandableListAdapter per non-empty career vector, plus a spinner
 * that swaps which adapter the list shows, and sizes the recinto list to fit its rows. The search
 * item is visible only on page 1. Its query filters all three adapters and is stored through
 * getApp(), so a rebuilt view filters with the same text. Menu actions pass numeric destinations
 * to the listener, and the reload action first deletes the cached file.
 */
package com.caltazo.solnonia.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.solnonia.data.ErrorResponse;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.adapters.CarreraExpandableListAdapter;
import com.caltazo.solnonia.buffers.FBInstitucion;
import com.caltazo.solnonia.buffers.FBInstitucionArea;
import com.caltazo.solnonia.buffers.FBInstitucionCarrera;
import com.caltazo.solnonia.buffers.FBInstitucionItem;
import com.caltazo.solnonia.buffers.FBInstitucionRecinto;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public class InstitucionFragment extends MyBaseFragment {
    /**
     * Holds the record read in onCreateView; its description field carries the FBInstitucion that
     * later code casts back.
     */
    public ErrorResponse institucionState;
    public InstitucionPagerAdapter pagerAdapter;
    public View rootView;
    public ViewPager viewPager;

    public TextView nombreView;
    public TextView ciudadView;
    public TextView phoneView;
    public TextView emailView;
    public TextView addressView;
    public TextView urlView;
    /**
     * One adapter per career category; each stays null when its vector is absent or empty, so the
     * search and restore code check for null.
     */
    public CarreraExpandableListAdapter gradosAdapter;
    public CarreraExpandableListAdapter posgradosAdapter;
    public CarreraExpandableListAdapter tecnicosAdapter;
    public ExpandableListView expandableListView;
    public Spinner categorySpinner;
    /**
     * Names of the non-empty categories only, in grados, posgrados, tecnicos order; spinner
     * positions index this list.
     */
    public ArrayList<String> categories;
    public String selectedCategory;
    public int institucionId;

    /**
     * Remembered so a menu created after a page change still knows whether to show search.
     */
    public int currentPage = 0;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_institucion, menu);
        searchMenuItem = menu.findItem(R.id.menuSearch);
        // Search applies only to page 1, the academic offer; onPageSelected keeps visibility in
        // sync once the menu exists.
        searchMenuItem.setVisible(currentPage == 1);

        SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.gl_query_hint));
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                // Navigation is disabled while the search box has focus; losing focus also
                // collapses the box.
                listener.setNavigationEnabled(!hasFocus);
                if (!hasFocus)
                    searchMenuItem.collapseActionView();
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String s) {
                // Normalising null to "" lets the equals checks below and the stored value work
                // without null handling.
                if (s == null) s = "";
                // Stored so onCreateView can reapply the same filter when the view is rebuilt.
                getApp().putValue("Institucion", s);
                if (gradosAdapter != null) {
                    // A non-empty query makes the adapter expand every group so matches are
                    // visible; clearing the query sets it back to false.
                    gradosAdapter.expandAll = !s.equals("");
                    gradosAdapter.filter(s);
                }
                if (posgradosAdapter != null) {
                    posgradosAdapter.expandAll = !s.equals("");
                    posgradosAdapter.filter(s);
                }
                if (tecnicosAdapter != null) {
                    tecnicosAdapter.expandAll = !s.equals("");
                    tecnicosAdapter.filter(s);
                }
                // Returning false leaves default SearchView handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                return false;
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_institucion, container, false);

        setupToolbar(rootView);

        // Bundle.getInt returns 0 when the key is absent, so a missing id yields file "0".
        institucionId = getArguments().getInt("institucion");
        // The id becomes the file name, e.g. id 57 reads getJpegFile("57"); everything below reads
        // from this one record.
        institucionState = new ErrorResponse(FBInstitucion.loadFromFile(getApp().getJpegFile(institucionId + "")));
        pagerAdapter = new InstitucionPagerAdapter(getContext());

        viewPager = (ViewPager) rootView.findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // Keeps both pages attached so switching tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(2);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage feeds onCreateOptionsMenu if the menu is created later.
                currentPage = i;
                if (searchMenuItem != null) {
                    searchMenuItem.setVisible(i == 1);
                }

            }
        });

        final TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        // The single record every header field, career list and recinto list is read from.
        FBInstitucion result = ((FBInstitucion) institucionState.description);

        setTitle(getString(R.string.gl_institucion) + ": " + result.getItem().getNombre().toUpperCase());
        setSubtitle(result.getItem().getCodigo());

        ImageView logo = (ImageView) rootView.findViewById(R.id.institucion_logo);
        // '&' is replaced before building the URL, e.g. "A & B" becomes "A y B".
        String nombre = result.getItem().getNombre().replace("&", "y");
        String path = null;
        if (nombre != null && !nombre.equals("")) {

            try {
                DisplayMetrics metrics = getResources().getDisplayMetrics();
                int densityDpi = metrics.densityDpi;
                int size = 400;
                // Larger screens get bigger thumbnails: 560 dpi gives 800, 480 gives 600, 320
                // stays 400.
                if (densityDpi >= 500) {
                    size = 800;
                } else if (densityDpi >= 400)
                    size = 600;

                // Locale.US keeps the size digits ASCII; the result ends in
                // "/tn/<nombre>-<size>.jpg" under the country segment.
                path = String.format(Locale.US, "%s/%s/tn/%s-%d.jpg", getString(R.string.logos_url), getApp().getCountry(), nombre, size);
            }catch (Exception e){}
        }

        // Load the logo, showing the loader drawable until it arrives. A null path still builds a
        // request, so the loader drawable is shown instead of a logo.
        Picasso.get().load(path).placeholder(R.drawable.loader).into(logo);

        nombreView = (TextView) rootView.findViewById(R.id.lbl_nombre);
        ciudadView = (TextView) rootView.findViewById(R.id.txt_ciudad);
        phoneView = (TextView) rootView.findViewById(R.id.txt_phone);
        emailView = (TextView) rootView.findViewById(R.id.txt_email);
        urlView = (TextView) rootView.findViewById(R.id.txt_url);
        addressView = (TextView) rootView.findViewById(R.id.txt_address);

        nombreView.setText(result.getItem().getCodigo().toUpperCase());
        ciudadView.setText(result.getItem().getCiudad());
        // Phone and address are read straight from their table fields
        FBInstitucionItem phoneItem = (FBInstitucionItem) result.getItem();
        // fieldOffset returns 0 when the field is absent, which leaves the view empty via
        // setText(null); otherwise the string is read at the field position relative to the table
        // start.
        int phoneOffset = phoneItem.fieldOffset(16);
        phoneView.setText(phoneOffset != 0 ? phoneItem.readString(phoneOffset + phoneItem.position) : null);
        FBInstitucionItem addressItem = (FBInstitucionItem) result.getItem();
        int addressOffset = addressItem.fieldOffset(10);
        addressView.setText(addressOffset != 0 ? addressItem.readString(addressOffset + addressItem.position) : null);
        emailView.setText(result.getItem().getCorreo());
        urlView.setText(result.getItem().getUrl());

        // An empty email or URL hides both its label and its value.
        if (result.getItem().getCorreo().equals("")) {
            (rootView.findViewById(R.id.lbl_email)).setVisibility(View.GONE);
            emailView.setVisibility(View.GONE);
        }
        if (result.getItem().getUrl().equals("")) {
            (rootView.findViewById(R.id.lbl_url)).setVisibility(View.GONE);
            urlView.setVisibility(View.GONE);
        }

        expandableListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView1);

        ArrayList<FBInstitucionArea> listDataHeaderGrados = new ArrayList<>();
        ArrayList<FBInstitucionArea> listDataHeaderPosgrados = new ArrayList<>();
        ArrayList<FBInstitucionArea> listDataHeaderTecnicos = new ArrayList<>();

        categories = new ArrayList<>();

        int listaGrado = 0;
        // Vector field 6 supplies the grados areas; its length stays 0 when the field is absent.
        int o = result.fieldOffset(6);
        if (o != 0)
            listaGrado = result.vectorLength(o);

        if (listaGrado > 0) {
            for (int j = 0; j < listaGrado; j++) {
                try {
                    // Point the area table at element j of the vector field
                    FBInstitucionArea area = new FBInstitucionArea();
                    int vector = result.fieldOffset(6);
                    if (vector != 0) {
                        // Elements are 4-byte slots that indirect resolves to the area's absolute
                        // position, e.g. j = 2 reads the slot at vectorStart + 8; the area then
                        // shares the record's buffer.
                        area.position = result.indirect(result.vectorStart(vector) + j * 4);
                        area.buffer = result.buffer;
                    } else {
                        area = null;
                    }
                    listDataHeaderGrados.add(area);
                } catch (Exception ex) {
                    // A failed read stops the loop, keeping the areas read so far.
                    break;
                }
            }
            // The adapter and its spinner entry exist only when the vector had elements.
            gradosAdapter = new CarreraExpandableListAdapter(getContext(), listDataHeaderGrados);
            categories.add(getString(R.string.gl_grados));
        }

        int listaPosgrado = 0;
        // Same pattern as grados, reading vector field 8 for posgrados.
        o = result.fieldOffset(8);
        if (o != 0)
            listaPosgrado = result.vectorLength(o);

        if (listaPosgrado > 0) {
            for (int j = 0; j < listaPosgrado; j++) {
                try {
                    FBInstitucionArea area = new FBInstitucionArea();
                    int vector = result.fieldOffset(8);
                    if (vector != 0) {
                        area.position = result.indirect(result.vectorStart(vector) + j * 4);
                        area.buffer = result.buffer;
                    } else {
                        area = null;
                    }
                    listDataHeaderPosgrados.add(area);
                } catch (Exception ex) {
                    break;
                }
            }
            posgradosAdapter = new CarreraExpandableListAdapter(getContext(), listDataHeaderPosgrados);
            categories.add(getString(R.string.gl_posgrados));
        }

        int listaTecnicos = 0;
        // Same pattern again, reading vector field 10 for tecnicos.
        o = result.fieldOffset(10);
        if (o != 0)
            listaTecnicos = result.vectorLength(o);

        if (listaTecnicos > 0) {
            for (int j = 0; j < listaTecnicos; j++) {
                try {
                    FBInstitucionArea area = new FBInstitucionArea();
                    int vector = result.fieldOffset(10);
                    if (vector != 0) {
                        area.position = result.indirect(result.vectorStart(vector) + j * 4);
                        area.buffer = result.buffer;
                    } else {
                        area = null;
                    }
                    listDataHeaderTecnicos.add(area);
                } catch (Exception ex) {
                    break;
                }
            }
            tecnicosAdapter = new CarreraExpandableListAdapter(getContext(), listDataHeaderTecnicos);
            categories.add(getString(R.string.gl_tecnicos));
        }

        categorySpinner = (Spinner) rootView.findViewById(R.id.categoria1);
        // The spinner lists only the categories added above, so it may hold one, two or three
        // entries.
        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_list_item_1, categories);
        categoryAdapter.setDropDownViewResource(R.layout.spinner_item);

        categorySpinner.setAdapter(categoryAdapter);

        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Dispatch is by name because positions shift when a category is missing, e.g.
                // without posgrados, position 1 is tecnicos.
                selectedCategory = categories.get(i);

                if (selectedCategory.equals(getString(R.string.gl_grados)))
                    expandableListView.setAdapter(gradosAdapter);
                else if (selectedCategory.equals(getString(R.string.gl_posgrados)))
                    expandableListView.setAdapter(posgradosAdapter);
                else if (selectedCategory.equals(getString(R.string.gl_tecnicos)))
                    expandableListView.setAdapter(tecnicosAdapter);

                // Forces a redraw after the adapter swap.
                expandableListView.invalidate();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Reapplies the query saved by onQueryTextChange so a recreated view opens already
        // filtered.
        String q = getApp().getValue("Institucion");
        if (gradosAdapter != null) gradosAdapter.filter(q);
        if (posgradosAdapter != null) posgradosAdapter.filter(q);
        if (tecnicosAdapter != null) tecnicosAdapter.filter(q);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

                FBInstitucionCarrera t = null;

                // Group positions index visibleGroups, the filtered groups on screen, so a click
                // maps to the row actually shown.
                if (selectedCategory.equals(getString(R.string.gl_grados)))
                    t = (FBInstitucionCarrera) gradosAdapter.visibleGroups.get(groupPosition).getCarrera(childPosition);
                else if (selectedCategory.equals(getString(R.string.gl_posgrados)))
                    t = (FBInstitucionCarrera) posgradosAdapter.visibleGroups.get(groupPosition).getCarrera(childPosition);
                else if (selectedCategory.equals(getString(R.string.gl_tecnicos)))
                    t = (FBInstitucionCarrera) tecnicosAdapter.visibleGroups.get(groupPosition).getCarrera(childPosition);

                // Only careers with a non-zero tipo open destination 41, passing the career id.
                if (t != null && t.getTipo() != 0)
                    listener.navigateTo(41, new Object[]{t.getId()}, false);

                return false;
            }
        });


        // Vector field 12 holds the recintos; the list and its adapter are built only when it has
        // elements.
        int lugar = result.fieldOffset(12);
        if ((lugar != 0 ? result.vectorLength(lugar) : 0) > 0) {
            ArrayList<model.ProgramacionItem> lista = new ArrayList<>();
            for (int i = 0; i < (lugar != 0 ? result.vectorLength(lugar) : 0); i++) {
                FBInstitucionRecinto item = new FBInstitucionRecinto();
                int vector = result.fieldOffset(12);
                if (vector != 0) {
                    // Same 4-byte slot resolution as the career areas, e.g. i = 1 reads
                    // vectorStart + 4.
                    item.position = result.indirect(result.vectorStart(vector) + i * 4);
                    item.buffer = result.buffer;
                } else {
                    item = null;
                }
                lista.add(item);
            }
            // The recinto list lives in the rootView layout, not in a pager page adapter.
            ListView listView = rootView.findViewById(R.id.recintosListView);
            RecintoAdapter adapter = new RecintoAdapter(getContext(), lista);
            listView.setAdapter(adapter);

            ListAdapter listAdapter = listView.getAdapter();
            if (listAdapter != null) {
                int totalHeight = 0;
                // The list's height is set to the sum of its rows so it shows every row at once,
                // e.g. three 100 px rows with a 2 px divider give 300 + 2 × 2 = 304.
                for (int viewItem = 0; viewItem < listAdapter.getCount(); viewItem++) {
                    View listItem = listAdapter.getView(viewItem, null, listView);
                    // measure(0, 0) passes UNSPECIFIED specs, so each row reports its natural
                    // height.
                    listItem.measure(0, 0);
                    totalHeight += listItem.getMeasuredHeight();
                }

                ViewGroup.LayoutParams params = listView.getLayoutParams();
                /**
                 * Add listView divider height
                 */
                totalHeight += listView.getDividerHeight() * (listAdapter.getCount() - 1);
                params.height = totalHeight;
                listView.setLayoutParams(params);
                listView.requestLayout();

            }
        }

        return rootView;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // Every branch ends by returning false.
        switch (menuItem.getItemId()) {
            case android.R.id.home: {
                listener.onBackNavigation();
                break;
            }
            case R.id.mapa: {
                // Destination 32 receives the institution's item id.
                listener.navigateTo(32, new Object[]{
                        ((FBInstitucion) institucionState.description).getItem().getId()
                }, false);
                break;
            }
            case R.id.load_data: {
                // Reload is only attempted online; offline, an info dialog explains why.
                if (getApp().isOnline()) {
                    ((FBInstitucion) institucionState.description).getItem().getId();
                    File file = getApp().getJpegFile("" + institucionId);
                    // Removing the cached record means the file onCreateView reads is gone before
                    // destination 31 opens.
                    if (file.exists()) {//if it exists
                        try {
                            file.delete();
                        } catch (Exception e) {
                        }
                    }
                    // Destination 31 receives the same institucionId used to name the file.
                    listener.navigateTo(31, new Object[]{institucionId}, false);
                } else {
                    listener.showInfoDialog(getString(R.string.gl_institucion), getString(R.string.gl_msg_internet_not_available));
                    return false;
                }
            }
        }

        return false;
    }

    public class InstitucionPagerAdapter extends PagerAdapter {

        public InstitucionPagerAdapter(Context context) {

        }

        @Override
        public int getCount() {
            // Exactly two pages, campus and academic offer, matching the titles in getPageTitle().
            return 2;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Any position outside the switch leaves vi at 0.
            int vi = 0;

            switch (position) {
                case 0:
                    vi = R.id.page1;
                    break;
                case 1:
                    vi = R.id.page2;
                    break;
                case 2:
                    vi = R.id.page3;
                    break;
            }

            // The page is the existing child of rootView with that id, so isViewFromObject() can
            // compare by identity.
            return rootView.findViewById(vi);
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity comparison works because instantiateItem returns the page view itself.
            return view == o;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.gl_campus);
                case 1:
                    return getString(R.string.gl_oferta_academica);
            }
            // Positions other than 0 and 1 get no title.
            return null;
        }
    }

    public class RecintoAdapter extends ArrayAdapter<model.ProgramacionItem> {
        public RecintoAdapter(Context context, ArrayList<model.ProgramacionItem> items) {
            // Resource id 0 is passed because getView inflates its own layout.
            super(context, 0, items);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Get the data item for this position
            model.ProgramacionItem item = getItem(position);

            RecintoViewHolder holder;

            // New rows get a holder stored in the tag; recycled rows reuse it, avoiding repeated
            // findViewById calls.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.recintos_list, parent, false);
                holder = new RecintoViewHolder(convertView);
                convertView.setTag(holder);
            } else
                holder = (RecintoViewHolder) convertView.getTag();

            holder.cityView.setText(item.getNombre());
            holder.phoneView.setText(item.getTelefono());
            holder.addressView.setText(item.getDireccion());
            holder.emailView.setText(item.getCorreo());
            holder.urlView.setText(item.getUrl());

            // An empty value hides both the value and its label. A reused row may hold views
            // hidden for an earlier recinto, so all are shown first.
            for (View view : new View[]{holder.phoneLabel, holder.phoneView, holder.addressLabel, holder.addressView,
                    holder.urlLabel, holder.urlView, holder.emailLabel, holder.emailView})
                view.setVisibility(View.VISIBLE);
            // Each empty value hides its label and value, after the loop above made all of them
            // visible.
            if (item.getTelefono().equals("")) {
                holder.phoneLabel.setVisibility(View.GONE);
                holder.phoneView.setVisibility(View.GONE);
            }
            if (item.getDireccion().equals("")) {
                holder.addressLabel.setVisibility(View.GONE);
                holder.addressView.setVisibility(View.GONE);
            }
            if (item.getUrl().equals("")) {
                holder.urlView.setVisibility(View.GONE);
                holder.urlLabel.setVisibility(View.GONE);
            }
            if (item.getCorreo().equals("")) {
                holder.emailLabel.setVisibility(View.GONE);
                holder.emailView.setVisibility(View.GONE);
            }

            if (holder.urlView.getText().equals("")) {
                holder.urlLabel.setVisibility(View.GONE);
                holder.urlView.setVisibility(View.GONE);
            }

            return convertView;
        }

        public class RecintoViewHolder {
            public TextView cityView;
            public TextView phoneView;
            public TextView addressView;
            public TextView emailView;
            public TextView urlView;
            public TextView phoneLabel;
            public TextView addressLabel;
            public TextView emailLabel;
            public TextView urlLabel;

            /**
             * Looks up each field and its label once per inflated row.
             */
            public RecintoViewHolder(View view) {
                cityView = (TextView) view.findViewById(R.id.txt_ciudad);
                addressView = (TextView) view.findViewById(R.id.txt_address);
                phoneView = (TextView) view.findViewById(R.id.txt_phone);
                emailView = (TextView) view.findViewById(R.id.txt_email);
                urlView = (TextView) view.findViewById(R.id.txt_url);
                TextView cityLabel = (TextView) view.findViewById(R.id.lbl_ciudad);
                addressLabel = (TextView) view.findViewById(R.id.lbl_address);
                phoneLabel = (TextView) view.findViewById(R.id.lbl_phone);
                emailLabel = (TextView) view.findViewById(R.id.lbl_email);
                urlLabel = (TextView) view.findViewById(R.id.lbl_url);
            }
        }
    }
}
