package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeTest extends AppTest {

    @Test
    public void homeShowsCountryAndDeleteDownloadsClearsFiles() throws Exception {
        MainActivity activity = openHome();
        MainFragment home = waitForScreen(activity, MainFragment.class);
        assertEquals("REPÚBLICA DOMINICANA", ((TextView) home.getView().findViewById(R.id.pais_nombre)).getText().toString());

        SolnoniaApp app = SolnoniaApp.instance;
        assertTrue(app.getJpegFile("instituciones").createNewFile());
        activity.clearCache();
        assertFalse(app.getJpegFile("instituciones").exists());
    }
}
