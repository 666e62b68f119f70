/*
 * Robolectric tests of MainActivity's home screen. Each test starts from openHome and uses
 * waitForScreen to wait for the fragment a step should show. They check the country name header,
 * clearing a cached data file, the message shown when a download has no network, switching country
 * from the country bar, and the home cards that open other screens. Settings saved through
 * SolnoniaApp.instance shape what home offers, so they are written before openHome.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeShowsCountryAndDeleteDownloadsClearsFiles() throws Exception {
        MainActivity activity = openHome();
        MainFragment home = waitForScreen(activity, MainFragment.class);
        assertEquals("REPÚBLICA DOMINICANA", ((TextView) home.getView().findViewById(R.id.pais_nombre)).getText().toString());

        SolnoniaApp app = SolnoniaApp.instance;
        // createNewFile returns true only if the file did not already exist, so this also checks
        // it was absent before clearCache has to delete it.
        assertTrue(app.getJpegFile("instituciones").createNewFile());
        activity.clearCache();
        assertFalse(app.getJpegFile("instituciones").exists());
    }

    @Test
    public void offlineDownloadShowsTheMessage() {
        MainActivity activity = openHome();
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the shadow reports no connection, so the download requested
        // next must end in the dialog and not leave home.
        shadowOf(cm).setActiveNetworkInfo(null);
        activity.navigateTo(43, new Object[]{1010001}, false);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(activity.getString(R.string.gl_msg_internet_not_available),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertTrue(screen(activity) instanceof MainFragment);
    }

    @Test
    public void countryBarChangesTheCountry() {
        // The part before the semicolon lists two country codes, which is why the picker below has
        // two rows and row 1 selects mx.
        SolnoniaApp.instance.saveSetting("countries", "do,mx;47,12");
        MainActivity activity = openHome();
        click(waitForScreen(activity, MainFragment.class).getView(), R.id.div_pais);
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, list.getCount());
        shadowOf(list).performItemClick(1);
        MainFragment home = waitForScreen(activity, MainFragment.class);
        assertEquals("mx", SolnoniaApp.instance.getCountry());
        assertEquals("MÉXICO", ((TextView) home.getView().findViewById(R.id.pais_nombre)).getText().toString());
    }

    @Test
    public void homeCardsOpenTheirScreensAndBackReturnsHome() {
        // A career is stored before openHome, and the first card is expected to open
        // CarreraFragment.
        SolnoniaApp.instance.setCountrySetting("carrera", "1010001");
        MainActivity activity = openHome();
        int[] cards = {R.id.cv_mi_solnonia, R.id.cv_horarios, R.id.cv_instituciones, R.id.cv_school, R.id.cv_test};
        Class<?>[] screens = {CarreraFragment.class, HorariosFragment.class, InstitucionesFragment.class,
                CarrerasFragment.class, TestOVFragment.class};
        // Cards and screens pair by index. Each round waits for MainFragment again, because
        // onBackNavigation brings home back and its views must be looked up afresh.
        for (int i = 0; i < cards.length; i++) {
            click(waitForScreen(activity, MainFragment.class).getView(), cards[i]);
            waitForScreen(activity, screens[i].asSubclass(androidx.fragment.app.Fragment.class));
            activity.onBackNavigation();
        }
        click(waitForScreen(activity, MainFragment.class).getView(), R.id.cv_settings);
        // The settings card opens a list dialog with one entry, not a new screen.
        assertEquals(1, ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getCount());
    }
}
