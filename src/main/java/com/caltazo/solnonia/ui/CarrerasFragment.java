/*
 * Shows the careers of a chosen area in three tabbed expandable lists, fed from a cached
 * flatbuffer file of categories. onCreateView reads the whole file into a little-endian buffer and
 * wraps its root table in a SolnoniaTaskHandler; if that fails, it navigates to destination 0
 * instead of wiring up the screen. Picking an area in the spinner reads three vectors of that
 * category into new adapters for the grados, posgrados and tecnicos lists. The search box filters
 * all three lists. The query is kept in the app under the key "Carreras", so it is reapplied when
 * the adapters are rebuilt or the fragment is created again.
 */
package com.caltazo.solnonia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ExpandableListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.adapters.CategoriaCarreraExpandableListAdapter;
import com.caltazo.solnonia.buffers.FBCategoriaCarrera;
import com.caltazo.solnonia.buffers.FBCategorias;
import com.caltazo.solnonia.buffers.FBInstitucionCarrera;
import com.google.android.material.tabs.TabLayout;

import app.solnonia.data.CareerInstitutions;
import app.solnonia.data.SolnoniaTaskHandler;
import tables.FlatTable;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public class CarrerasFragment extends MyBaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Inflated layout. The pager adapter looks up its pages in it, so it has to be assigned before
     * the pager gets the adapter.
     */
    public View rootView;
    public CarrerasPagerAdapter pagerAdapter;

    /**
     * The selected position is passed unchanged to getCategory as the category index.
     */
    public Spinner categorySpinner;

    public ExpandableListView gradosList;
    public ExpandableListView posgradosList;
    public ExpandableListView tecnicosList;

    /**
     * Set only when the file parsed. When it is null, onCreateView returned early and the spinner,
     * lists and restore steps were never set up.
     */
    public SolnoniaTaskHandler categorias;

    /**
     * Replaced on each spinner selection and null before the first one, which is why every use in
     * the search code checks for null.
     */
    public CategoriaCarreraExpandableListAdapter gradosAdapter;
    public CategoriaCarreraExpandableListAdapter posgradosAdapter;
    public CategoriaCarreraExpandableListAdapter tecnicosAdapter;

    /**
     * Kept so the focus listener can collapse the search view.
     */
    public MenuItem searchItem;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_carreras, menu);
        searchItem = menu.findItem(R.id.menuSearch);
        SearchView searchView = (SearchView) searchItem.getActionView();
        searchView.setQueryHint(getString(R.string.gl_query_hint));
        // Navigation is disabled while the search field has focus. Losing focus enables it again
        // and collapses the search view.
        searchView.setOnQueryTextFocusChangeListener (new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                listener.setNavigationEnabled(!b);
                if (!b) searchItem.collapseActionView();
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener(){
            @Override
            public boolean onQueryTextChange(String s) {
                // A null query is treated as empty. The query "abc" gives the title label + ":
                // abc", while "" gives the bare label.
                if (s == null) s = "";
                setTitle(getString(R.string.gl_carreras) + (s.equals("") ? "" : ": ") + s);

                if (gradosAdapter != null) {
                    // A non-empty query expands every group so matches show; clearing the query
                    // turns this off again.
                    gradosAdapter.expandAll = !s.equals("");
                    gradosAdapter.filter(s);
                }
                if (posgradosAdapter != null) {
                    posgradosAdapter.expandAll = !s.equals("");
                    posgradosAdapter.filter(s);
                }
                if (tecnicosAdapter != null)
                {
                    tecnicosAdapter.expandAll = !s.equals("");
                    tecnicosAdapter.filter(s);
                }
                // Saved so a later spinner selection, or a fresh onCreateView, can reapply the
                // same filter.
                getApp().putValue("Carreras", s);
                // Returning false leaves the SearchView's default handling in place.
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
        rootView = inflater.inflate(R.layout.fragment_carreras, container, false);
        setupToolbar(rootView);

        pagerAdapter = new CarrerasPagerAdapter();

        ViewPager mViewPager = (ViewPager) rootView.findViewById(R.id.container);
        // With three pages, a limit of 3 keeps every page attached, so the pager never has to
        // remove one. The adapter only hands back views already in the layout and defines no
        // destroyItem.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setAdapter(pagerAdapter);

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        getContext();

        // The same cached file that the load_data menu item deletes.
        File file = getApp().getJpegFile("categorias");

        SolnoniaTaskHandler c = null;

        try {
            InputStream input = new FileInputStream(file);
            // On a freshly opened FileInputStream, available() gives the bytes left in the file,
            // so this array holds the whole file for readFully.
            byte[] inputBytes = new byte[input.available()];
            DataInputStream inputStream = new DataInputStream(input);
            inputStream.readFully(inputBytes);
            inputStream.close();

            ByteBuffer buffer = ByteBuffer.wrap(inputBytes);
            // Root table of the flatbuffer
            FlatTable root = new FBCategorias();
            // The order must be set before getInt, because flatbuffer offsets are little-endian.
            buffer.order(ByteOrder.LITTLE_ENDIAN);
            // The first four bytes hold the root table's offset from the start. If they read 12,
            // the root table begins at byte 12.
            int rootOffset = buffer.getInt(buffer.position());
            root.position = buffer.position() + rootOffset;
            root.buffer = buffer;
            c = new SolnoniaTaskHandler(root, 0);
        }
        catch (Exception ignored) { }

        // Any exception while opening, reading or locating the root leaves c null, which sends the
        // user to destination 0.
        categorias = c;
        if (categorias == null) {
            // Without readable data the fragment goes home instead of showing empty lists.
            listener.navigateTo(0, null, false);
            return rootView;
        }

        categorySpinner = (Spinner) rootView.findViewById(R.id.categoria1);
        // Entry i of areas_carreras selects category i, so the array's order has to follow the
        // category order in the file.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.areas_carreras));
        adapter.setDropDownViewResource(R.layout.spinner_item);
        categorySpinner.setAdapter(adapter);

        // Each selection rebuilds all three adapters from scratch, so any filter applied earlier
        // is lost and has to be reapplied at the end.
        categorySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                FlatTable table;

                try {
                    // A null table or an exception falls back to category 0.
                    table = categorias.getCategory(i);
                    if (table == null) table = categorias.getCategory(0);
                }
                catch (Exception e) { table = categorias.getCategory(0); }

                ArrayList<CareerInstitutions> gradosItems = new ArrayList<>();
                ArrayList<CareerInstitutions> posgradosItems = new ArrayList<>();
                ArrayList<CareerInstitutions> tecnicosItems = new ArrayList<>();

                int length;

                // The vtable offsets 6, 8 and 10 hold the grados, posgrados and tecnicos vectors
                try {
                    // A zero vtable offset means the vector is absent, so that list stays empty.
                    int vector = table.offset(6);
                    length = vector != 0 ? table.vectorLength(vector) : 0;
                    for (int index = 0; index < length; index++) {
                        FBCategoriaCarrera entry = new FBCategoriaCarrera();
                        int field = table.offset(6);
                        if (field != 0) {
                            // Each vector element is a 4-byte offset followed by indirect. Element
                            // 2 sits 8 bytes past the vector start returned by vector(field).
                            entry.position = table.indirect(index * 4 + table.vector(field));
                            entry.buffer = table.buffer;
                        } else {
                            entry = null;
                        }
                        // Each raw entry is wrapped as a CareerInstitutions item for the adapter.
                        CareerInstitutions carrera = new CareerInstitutions(entry);
                        gradosItems.add(carrera);
                    }
                }
                catch (Exception ignored) { }

                // An exception in one vector keeps the items already added to that list and moves
                // on to the next vector. The same holds at offset 10.
                try {
                    int vector = table.offset(8);
                    length = vector != 0 ? table.vectorLength(vector) : 0;
                    for (int index = 0; index < length; index++) {
                        FBCategoriaCarrera entry = new FBCategoriaCarrera();
                        int field = table.offset(8);
                        if (field != 0) {
                            entry.position = table.indirect(index * 4 + table.vector(field));
                            entry.buffer = table.buffer;
                        } else {
                            entry = null;
                        }
                        CareerInstitutions carrera = new CareerInstitutions(entry);
                        posgradosItems.add(carrera);
                    }
                }
                catch (Exception ignored) { }

                try {
                    int vector = table.offset(10);
                    length = vector != 0 ? table.vectorLength(vector) : 0;
                    for (int index = 0; index < length; index++) {
                        FBCategoriaCarrera entry = new FBCategoriaCarrera();
                        int field = table.offset(10);
                        if (field != 0) {
                            entry.position = table.indirect(index * 4 + table.vector(field));
                            entry.buffer = table.buffer;
                        } else {
                            entry = null;
                        }
                        CareerInstitutions carrera = new CareerInstitutions(entry);
                        tecnicosItems.add(carrera);
                    }
                }
                catch (Exception ignored) { }

                // A new adapter replaces the old one on its list, which resets that list's
                // expansion and filter state.
                gradosAdapter = new CategoriaCarreraExpandableListAdapter(getContext(), gradosItems);
                gradosList.setAdapter(gradosAdapter);

                posgradosAdapter = new CategoriaCarreraExpandableListAdapter(getContext(), posgradosItems);
                posgradosList.setAdapter(posgradosAdapter);

                tecnicosAdapter = new CategoriaCarreraExpandableListAdapter(getContext(), tecnicosItems);
                tecnicosList.setAdapter(tecnicosAdapter);

                // Reapplies the query saved by the search box so the new lists match what the user
                // typed.
                String query = getApp().getValue("Carreras");
                if (query != null && !query.equals("")) {
                    if (gradosAdapter != null) gradosAdapter.filter(query);
                    if (posgradosAdapter != null) posgradosAdapter.filter(query);
                    if (tecnicosAdapter != null) tecnicosAdapter.filter(query);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) { }
        });

        gradosList = (ExpandableListView) rootView.findViewById(R.id.elv_grados);
        posgradosList = (ExpandableListView) rootView.findViewById(R.id.elv_posgrados);
        tecnicosList = (ExpandableListView) rootView.findViewById(R.id.elv_tecnicos);

        gradosList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions refer to the filtered groups, so indexing visibleGroups maps a click
                // to the right institution while a search is active.
                FBInstitucionCarrera institucion = gradosAdapter.visibleGroups.get(groupPosition).institutions[childPosition];
                // Only institutions of tipo 1 open destination 41, with their id passed as a
                // string; any other tipo does nothing. Returning false lets the list also handle
                // the click normally.
                if (institucion.getTipo() == 1) {
                    String value = institucion.getId() + "";
                    Object[] args = { value };
                    listener.navigateTo(41, args, false);
                }
                return false;
            }
        });

        posgradosList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                FBInstitucionCarrera institucion = posgradosAdapter.visibleGroups.get(groupPosition).institutions[childPosition];
                if (institucion.getTipo() == 1) {
                    String value = institucion.getId() + "";
                    Object[] args = { value };
                    listener.navigateTo(41, args, false);
                }
                return false;
            }
        });

        tecnicosList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                FBInstitucionCarrera institucion = tecnicosAdapter.visibleGroups.get(groupPosition).institutions[childPosition];
                if (institucion.getTipo() == 1) {
                    String value = institucion.getId() + "";
                    Object[] args = { value };
                    listener.navigateTo(41, args, false);
                }
                return false;
            }
        });

        // Restores the title and filter from the saved query. The null checks cover adapters that
        // no spinner selection has built yet.
        String query = getApp().getValue("Carreras");
        if (query != null && !query.equals("")) {
            setTitle(getString(R.string.gl_carreras) + ": " + query);
            if (gradosAdapter != null) gradosAdapter.filter(query);
            if (posgradosAdapter != null) posgradosAdapter.filter(query);
            if (tecnicosAdapter != null) tecnicosAdapter.filter(query);
        }
        getApp().putValue("Carrera", "");

        Bundle arguments = getArguments();
        if (arguments != null) {
            // getByte returns 0 when the key is missing, which selects the first area.
            byte category = arguments.getByte("categoria");
            // The new selection reaches the listener above, which builds the lists for that
            // category.
            categorySpinner.setSelection(category);
        }

        return rootView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every branch ends by returning false, including the handled ones.
        switch (item.getItemId()) {
            case android.R.id.home:
                listener.openDrawer();
                break;
            case R.id.load_data:
                // When offline, the cached file is kept and the current screen stays.
                if (!getApp().isOnline()) {
                    listener.showInfoDialog("Solnonia", getString(R.string.gl_msg_internet_not_available));
                    return false;
                }
                // Delete the cached categories
                File cbpFile = getApp().getJpegFile("categorias");
                // Deletion errors are ignored and navigation to 40 happens anyway. Without the
                // file, onCreateView navigates to 0 until the file is written again.
                if (cbpFile.exists()) {
                    try {
                        cbpFile.delete();
                    } catch (Exception ignored) { }
                }
                listener.navigateTo(40, null, true);
                break;
        }
        return false;
    }

    /**
     * A {@link PagerAdapter} that shows one of the three list pages
     * of the fragment layout.
     */
    public class CarrerasPagerAdapter extends PagerAdapter {

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Maps a pager position to a page already in the layout; position 1 gives R.id.page_2.
            int[] rids = { R.id.page_1, R.id.page_2, R.id.page_3 };
            int rid = position >= 0 && position < rids.length ? rids[position] : 0;

            return rootView.findViewById(rid);
        }

        @Override
        public int getCount() {
            // Show 3 total pages.
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The titles follow the same order as the pages and the three lists: grados,
            // posgrados, tecnicos.
            switch (position) {
                case 0: return getString(R.string.gl_grados);
                case 1: return getString(R.string.gl_posgrados);
                case 2: return getString(R.string.gl_tecnicos);
            }
            return null;
        }
    }
}
