/*
 * Robolectric tests of the institution screens: the searchable list in InstitucionesFragment,
 * reloading its data file, the InstitucionFragment detail with campus, logo and offer tabs, and
 * MapaFragment with its location search. The filter test drives InstitucionAdapter directly. It
 * clears filteredItems and polls, because filtering publishes its result later. The frame helper
 * gives views a layout pass, and startPicasso runs before each test so logos can load.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.PicassoProvider;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import items.ItemSource;

@RunWith(RobolectricTestRunner.class)
public class InstitucionesTest extends AppTest {

    /** The system creates Picasso's provider from the manifest; Robolectric leaves it to the test. */
    @Before
    public void startPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Lets a frame pass, so views are laid out. */
    static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void listSearchesAndOpensInstitution() {
        MainActivity activity = openHome();
        click(waitForScreen(activity, MainFragment.class).getView(), R.id.cv_instituciones);
        InstitucionesFragment list = waitForScreen(activity, InstitucionesFragment.class);
        // Before any query, the list holds the two institutions in the data file.
        assertEquals(2, list.adapter.getItemCount());

        list.searchView.setQuery("TÉCNICO", true);
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("Instituciones: TÉCNICO", list.toolbar.getTitle().toString());
        // RecyclerView rows only exist after a layout pass, so getChildAt(0) needs the frame
        // first.
        frame();
        RecyclerView rows = list.getView().findViewById(R.id.institucion_list);
        assertEquals("Instituto Técnico del Norte", text(rows.getChildAt(0), R.id.nombre));
        rows.getChildAt(0).performClick();
        assertEquals(102, waitForScreen(activity, InstitucionFragment.class).institucionId);
    }

    @Test
    public void reloadDownloadsAgainAndNoDataGoesHome() throws Exception {
        MainActivity activity = openHome();
        activity.navigateTo(30, null, false);
        InstitucionesFragment list = waitForScreen(activity, InstitucionesFragment.class);
        // Opening and closing a FileOutputStream truncates the cached file to zero bytes, so no
        // usable data is left.
        new FileOutputStream(SolnoniaApp.instance.getJpegFile("instituciones")).close();

        list.toolbar.getMenu().performIdentifierAction(R.id.load_data, 0);
        // Reloading swaps in a new InstitucionesFragment, so the wait checks for a different
        // instance and not just the same type.
        waitFor(() -> screen(activity) != list && screen(activity) instanceof InstitucionesFragment);
        assertEquals(2, ((InstitucionesFragment) screen(activity)).adapter.getItemCount());

        new FileOutputStream(SolnoniaApp.instance.getJpegFile("instituciones")).close();
        activity.navigateTo(30, null, false);
        // With the file empty again and no reload, opening the list goes back to home.
        waitForScreen(activity, MainFragment.class);
    }

    @Test
    public void searchIgnoresCaseAndAccentsMatchesNameOrCityAndPutsPriorityZeroFirst() {
        // The adapter belongs to a fragment that is never shown. Only its filter is used, fed the
        // loaded items in reverse order.
        InstitucionesFragment.InstitucionAdapter adapter = new InstitucionesFragment().new InstitucionAdapter();
        MainActivity activity = openHome();
        activity.navigateTo(30, null, false);
        List<?> items = waitForScreen(activity, InstitucionesFragment.class).adapter.allItems;
        adapter.allItems = new ArrayList<>(List.of(items.get(1), items.get(0)));
        // Even an empty query sorts, so UVC comes ahead of ITN, which has priority 1, despite the
        // reversed input.
        assertEquals("[UVC, ITN]", filter(adapter, ""));
        assertEquals("[ITN]", filter(adapter, "Tecnico"));
        assertEquals("[ITN]", filter(adapter, "técnico"));
        assertEquals("[UVC]", filter(adapter, "SANTO DOMINGO"));
        assertEquals("[UVC, ITN]", filter(adapter, "de"));
        // Matching looks at name or city text, not at the capitals the helper extracts, so 'itn'
        // finds nothing.
        assertEquals("[]", filter(adapter, "itn"));
    }

    static String filter(InstitucionesFragment.InstitucionAdapter adapter, String query) {
        // Clearing filteredItems first lets the wait tell when this filter call has published its
        // result.
        adapter.filteredItems = null;
        adapter.getFilter().filter(query);
        waitFor(() -> adapter.filteredItems != null);
        List<String> codes = new ArrayList<>();
        for (Object item : adapter.filteredItems) {
            // Keeping only A-Z reduces a name to its capitals, e.g. 'Instituto Técnico del Norte'
            // becomes ITN.
            codes.add(((ItemSource) item).name.replaceAll("[^A-Z]", ""));
        }
        return codes.toString();
    }

    @Test
    public void detailShowsCampusLogoAndOfferThatOpensCareer() {
        MainActivity activity = openHome();
        activity.navigateTo(31, new Object[]{101}, false);
        InstitucionFragment detail = waitForScreen(activity, InstitucionFragment.class);
        View root = detail.getView();
        TabLayout tabs = root.findViewById(R.id.tabs);
        assertEquals("Campus", tabs.getTabAt(0).getText().toString());
        assertEquals("Oferta académica", tabs.getTabAt(1).getText().toString());
        assertEquals("UVC 809-555-0101 Av. Central 100 info@uvc.example.edu https://uvc.example.edu", text(root, R.id.lbl_nombre)
                + " " + text(root, R.id.txt_phone) + " " + text(root, R.id.txt_address) + " " + text(root, R.id.txt_email) + " " + text(root, R.id.txt_url));
        ListView campuses = root.findViewById(R.id.recintosListView);
        // getView builds the second campus row directly, without laying out the ListView.
        View laRomana = campuses.getAdapter().getView(1, null, campuses);
        assertEquals("La Romana Calle Duarte 8", text(laRomana, R.id.txt_ciudad) + " " + text(laRomana, R.id.txt_address));
        assertEquals(View.GONE, laRomana.findViewById(R.id.txt_email).getVisibility());
        // Picasso fills the logo later, so the wait ends once the image view holds Picasso's own
        // drawable class.
        waitFor(() -> ((android.widget.ImageView) root.findViewById(R.id.institucion_logo)).getDrawable()
                .getClass().getSimpleName().equals("PicassoDrawable"));

        detail.viewPager.setCurrentItem(1);
        frame();
        // Moving to the offer tab makes the search item visible.
        assertTrue(detail.searchMenuItem.isVisible());
        detail.searchMenuItem.expandActionView();
        ((androidx.appcompat.widget.SearchView) detail.searchMenuItem.getActionView()).setQuery("INGENIERÍA DE SOFTWARE", false);
        ExpandableListView offer = detail.expandableListView;
        frame();
        assertEquals(1, offer.getExpandableListAdapter().getChildrenCount(0));
        // In flat positions, group 0's header is 0 and its first child is 1, the one career the
        // query leaves.
        offer.performItemClick(null, 1, 0);
        assertEquals(1010001, waitForScreen(activity, CarreraFragment.class).getArguments().getInt("carrera"));
    }

    @Test
    public void mapMovesMarkerAndCameraToPickedLocation() {
        MainActivity activity = openHome();
        activity.navigateTo(31, new Object[]{101}, false);
        waitForScreen(activity, InstitucionFragment.class).toolbar.getMenu().performIdentifierAction(R.id.mapa, 0);
        MapaFragment mapa = waitForScreen(activity, MapaFragment.class);
        // The marker appears asynchronously, so the test waits for it before reading the map.
        waitFor(() -> mapa.marker != null);
        // The delegate records the camera target and zoom values the map was given.
        mapsinternal.MapDelegate map = mapa.googleMap.delegate;
        assertEquals("UVC 18.462 17.0 22.0", mapa.marker.delegate.title + " " + map.target.latitude + " " + map.zoom + " " + map.maxZoom);

        mapa.searchMenuItem.expandActionView();
        mapa.searchView.setQuery("BIBLIOTECA", false);
        assertEquals(1, mapa.adapter.getGroupCount());
        mapa.searchList.expandGroup(0);
        // Flat position 1 is the first location under the only group. Picking it moves the marker
        // and the camera target to its longitude and sets zoom 18.
        mapa.searchList.performItemClick(null, 1, 0);
        assertEquals("Biblioteca -69.913 -69.913 18.0", mapa.marker.delegate.title + " " + mapa.marker.delegate.position.longitude
                + " " + map.target.longitude + " " + map.zoom);
    }
}
