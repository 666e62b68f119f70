package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import items.ItemSource;

@RunWith(RobolectricTestRunner.class)
public class InstitucionesTest extends AppTest {

    @Test
    public void listSearchAndOpen() {
        MainActivity activity = openHome();
        click(waitForScreen(activity, MainFragment.class).getView(), R.id.cv_instituciones);
        InstitucionesFragment list = waitForScreen(activity, InstitucionesFragment.class);
        assertEquals(2, list.adapter.getItemCount());

        list.searchView.setQuery("TECNICO", true);
        waitFor(() -> list.adapter.getItemCount() == 1);
        assertEquals("Instituto Técnico del Norte", ((ItemSource) list.adapter.filteredItems.get(0)).b);
        assertEquals("Instituciones: TECNICO", list.toolbar.getTitle().toString());

        RecyclerView rows = list.getView().findViewById(R.id.institucion_list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        rows.getChildAt(0).performClick();
        InstitucionFragment detail = waitForScreen(activity, InstitucionFragment.class);
        assertEquals(102, detail.institucionId);
    }
}
