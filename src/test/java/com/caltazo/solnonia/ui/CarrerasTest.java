/*
 * Drives the career screens against the server's data. It covers browsing areas with search,
 * marking subjects of one's own career and seeing progress on the home card, progress from subject
 * counts with optional subjects, and picking a timetable section. openMine opens a career with
 * code 41 and makes it the user's own through the change-career menu item. tapChild turns a group
 * and child index into the flat list position that a tap needs.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;

import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;


import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CarrerasTest extends AppTest {

    /**
     * Status key prefix for the anonymous user's ISW career; a subject code is appended to it.
     */
    static final String E = "anonymous.E.ISW.Ingeniería de Software.";

    /** Taps child c of group g of a list. */
    static void tapChild(ExpandableListView list, int g, int c) {
        // The group is expanded first so the child has a flat position, and a row view is built
        // from the adapter to pass along with the click.
        list.expandGroup(g);
        int flat = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
        View row = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
        list.performItemClick(row, flat, 0);
    }

    static CarreraFragment openMine(MainActivity activity, int id) {
        activity.navigateTo(41, new Object[]{id}, false);
        // Selecting the change-career item makes this career the user's own; the wait ends on the
        // screen whose isOwnCareer is set.
        waitForScreen(activity, CarreraFragment.class).onOptionsItemSelected(new RoboMenuItem(R.id.cambiar_carrera));
        waitFor(() -> screen(activity) instanceof CarreraFragment && ((CarreraFragment) screen(activity)).isOwnCareer);
        return (CarreraFragment) screen(activity);
    }

    @Test
    public void browseByAreaOpensCareer() throws Exception {
        MainActivity activity = openHome();
        click(waitForScreen(activity, MainFragment.class).getView(), R.id.cv_school);
        CarrerasFragment areas = waitForScreen(activity, CarrerasFragment.class);
        // Category 1 is expected to list two degree groups once its data loads.
        areas.categorySpinner.setSelection(1);
        waitFor(() -> areas.gradosAdapter != null && areas.gradosAdapter.getGroupCount() == 2);
        ((SearchView) areas.searchItem.getActionView()).setQuery("Ingeniería", false);
        assertEquals(1, areas.gradosAdapter.getGroupCount());
        ((SearchView) areas.searchItem.getActionView()).setQuery("software", false);
        assertEquals(1, areas.gradosAdapter.getGroupCount());
        tapChild(areas.gradosList, 0, 0);
        CarreraFragment career = waitForScreen(activity, CarreraFragment.class);
        assertEquals("INGENIERÍA DE SOFTWARE", ((TextView) career.getView().findViewById(R.id.lbl_nombre)).getText().toString());
        // Page 1 holds the subjects; screen idles the looper so the page is set up before
        // searching.
        career.viewPager.setCurrentItem(1);
        screen(activity);
        ((SearchView) career.searchMenuItem.getActionView()).setQuery("calculo", false);
        // "calculo" without an accent matches one subject in group 1, so matching ignores accents
        // as well as case.
        assertEquals(1, career.subjectAdapter.getChildrenCount(1));

        // unreadable categories go home
        new FileOutputStream(SolnoniaApp.instance.getJpegFile("categorias")).close();
        // The empty categories file can't be read, and code 40 then lands on home.
        activity.navigateTo(40, null, false);
        waitForScreen(activity, MainFragment.class);
    }

    @Test
    public void myCareerMarkSaveProgressOnHomeCard() {
        MainActivity activity = openHome();
        CarreraFragment mine = openMine(activity, 1010001);
        // Edit mode comes first; the taps only toggle marks, and only btn_save writes them to
        // storage.
        click(mine.progressSectionView, R.id.btn_edit);
        tapChild(mine.subjectListView, 0, 0);
        tapChild(mine.subjectListView, 1, 2);
        click(mine.progressSectionView, R.id.btn_save);
        SolnoniaApp app = SolnoniaApp.instance;
        assertEquals("1", app.getStoredValue(E + "MAT-101", null));
        // Progress, mandatory credits and optional credits are recomputed from the saved marks.
        assertEquals("28.2%", mine.progressText.getText().toString());
        assertEquals("4 de 19", mine.mandatoryCreditsText.getText().toString());
        assertEquals("2 de 2", mine.optionalCreditsText.getText().toString());

        // Code 0 opens home, whose progress card is filled later, so it waits for the text.
        activity.navigateTo(0, null, false);
        View home = waitForScreen(activity, MainFragment.class).getView();
        waitFor(() -> ((TextView) home.findViewById(R.id.progress_text)).getText().toString().equals("28.2%"));
    }

    static void longPress(ExpandableListView list, int g, int c) {
        View row = list.getExpandableListAdapter().getChildView(g, c, false, null, list);
        // Calls the long-click listener directly with position 0; the row view built for the child
        // identifies the subject.
        list.getOnItemLongClickListener().onItemLongClick(list, row, 0, 0);
    }

    /**
     * Enters edit mode, erases every mark and confirms; nothing is stored until btn_save.
     */
    static void eraseAll(CarreraFragment mine) {
        click(mine.progressSectionView, R.id.btn_edit);
        click(mine.progressSectionView, R.id.btn_erase);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void subjectBasedProgressWithOptionalLongPressCancelAndEraseAll() {
        CarreraFragment mine = openMine(openHome(), 1020001);
        // this career's data has no school and no cycle name
        assertEquals("", ((TextView) mine.getView().findViewById(R.id.txt_escuela)).getText().toString());
        assertEquals("Períodos", ((TextView) mine.getView().findViewById(R.id.lbl_ciclos)).getText().toString());
        longPress(mine.subjectListView, 0, 0);
        // Two long presses on the same row leave it at status 2, as the stored value shows.
        longPress(mine.subjectListView, 0, 0);
        longPress(mine.subjectListView, 1, 1);
        String red101 = "anonymous.E.TRD.Técnico en Redes.RED-101";
        assertEquals("2", SolnoniaApp.instance.getStoredValue(red101, null));
        // levels: 1 of 2 mandatory, the optional of the second; overall: (5 of 11 credits + 2 of 4 subjects) / 2
        assertEquals(50f, mine.subjectAdapter.percentages[1], 0.01);
        // 5 of 11 credits is 45.45% and 2 of 4 subjects is 50%, and their mean, 47.73, shows as
        // 47.7%.
        assertEquals("47.7%", mine.progressText.getText().toString());

        eraseAll(mine);
        assertEquals("0.0%", mine.progressText.getText().toString());
        // Cancel drops the unsaved erase and brings back 47.7%.
        click(mine.progressSectionView, R.id.btn_cancel_edit);
        assertEquals("47.7%", mine.progressText.getText().toString());
        eraseAll(mine);
        click(mine.progressSectionView, R.id.btn_save);
        // After erasing and saving, the status key is removed rather than kept.
        assertEquals(null, SolnoniaApp.instance.getStoredValue(red101, null));
    }

    @Test
    public void timetableSectionIsStoredAndWeekViewOpened() {
        MainActivity activity = openHome();
        CarreraFragment mine = openMine(activity, 1010001);
        // Downloads the timetable and opens a new career screen with it, so the wait looks for an
        // instance other than mine.
        click(mine.getView(), R.id.btn_download_prog_doc);
        waitFor(() -> screen(activity) != mine && screen(activity) instanceof CarreraFragment && ((CarreraFragment) screen(activity)).progDocLoaded);
        CarreraFragment career = (CarreraFragment) screen(activity);
        // Campus 1 is chosen; its section adapter is only set once its data is loaded.
        career.campusSpinner.setSelection(1);
        waitFor(() -> career.scheduleAdapter != null);
        tapChild(career.progDocListView, 0, 0);
        // The section dialog's positive button stores the status, the grade line and the
        // timetable.
        career.scheduleDialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        SolnoniaApp app = SolnoniaApp.instance;
        assertEquals("1", app.getStoredValue(E + "MAT-101", null));
        // This C line leaves grade and the last field empty, holding teacher, section and a
        // period.
        assertEquals(">Ana Pérez>01>2026-1>", app.getStoredValue("anonymous.C.ISW.Ingeniería de Software.MAT-101", null));
        assertTrue(app.getStoredValue("anonymous.H.ISW.Ingeniería de Software.MAT-101", "").startsWith("Ana Pérez>01>A-101>2,4>07:00 AM>09:00 AM>"));
        waitForScreen(activity, HorariosFragment.class);
    }
}
