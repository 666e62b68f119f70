/*
 * Drives the subject screens of MainActivity for career 1010001 against the local server. It
 * covers the subject page with requisites, status boxes and grade dialog, the timetable section
 * picker, and the schedules and notes page with add, edit, copy and delete. Each test first stores
 * the career as a country setting and opens home. Screens are reached through navigateTo with a
 * code plus career id and subject code. Stored records are checked under keys built from the user,
 * a type letter, the career and the subject.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;

import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AsignaturaTest extends AppTest {
    /**
     * Filled with a type letter and a subject code: E holds the status, C the grade line, H the
     * timetable lines and N the notes JSON.
     */
    static final String KEY = "anonymous.%s.ISW.Ingeniería de Software.%s";
    SolnoniaApp app;
    MainActivity activity;

    @Before
    public void openCareer() {
        app = SolnoniaApp.instance;
        // Set before the activity opens so the screens load this career.
        app.setCountrySetting("carrera", "1010001");
        activity = openHome();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The dialog fragment shown under tag, once its dialog is up. */
    DialogFragment dialog(String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * The edit dialogs are cast to the platform AlertDialog, while confirm casts to the AndroidX
     * one; each cast must match the dialog's actual class.
     */
    static void ok(Dialog dialog) {
        ((android.app.AlertDialog) dialog).getButton(android.app.AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Message of the latest (refusal or confirm) dialog. */
    static String latestMessage() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    static void confirm() {
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void subjectShowsRequisitesMarksStatusAndSavesGrade() {
        // Code 70 opens a subject page; the array carries the career id and the subject code.
        activity.navigateTo(70, new Object[]{1010001, "MAT-102"}, false);
        AsignaturaFragment f = waitForScreen(activity, AsignaturaFragment.class);
        View root = f.getView();
        assertEquals("CÁLCULO II (MAT-102)", text(root, R.id.lbl_nombre));
        // MAT-102 is fourth of the six subjects paged through.
        assertEquals("4 de 6", text(root, R.id.txt_paging));
        assertEquals("SEGUNDO SEMESTRE", text(root, R.id.txt_semestres));
        // requisite MAT-101; corequisite of INF-102 (group 1)
        assertEquals(2, f.requisitoAdapter.getGroupCount());
        assertEquals("1) TIENE COMO REQUISITOS", f.requisitoAdapter.getGroup(0));
        assertEquals("Y ES REQUISITO DE (1)", f.requisitoAdapter.getGroup(1));

        // Checking "cursando" stores status 1 and turns the edit button into the
        // schedules-and-notes link; "cursada" then stores 2.
        click(root, R.id.cb_cursando);
        assertEquals("1", app.getStoredValue(String.format(KEY, "E", "MAT-102"), null));
        assertEquals("Horarios y notas", text(root, R.id.btn_edit));
        click(root, R.id.cb_cursada);
        assertEquals("2", app.getStoredValue(String.format(KEY, "E", "MAT-102"), null));

        // With status 2 the edit button opens the grade dialog instead.
        click(root, R.id.btn_edit);
        AsignaturaCalificacionDialog grade = (AsignaturaCalificacionDialog) dialog("crea-calificacion");
        grade.gradeInput.setText("9");
        grade.teacherInput.setText("Ana");
        ok(grade.getDialog());
        // The grade line has five '>'-separated fields, with the unfilled ones empty.
        assertEquals("9>Ana>>>", app.getStoredValue(String.format(KEY, "C", "MAT-102"), null));
        assertEquals("Calificación: 9", text(root, R.id.btn_edit));

        // Next and previous move through the same paging order shown in txt_paging.
        click(root, R.id.btn_next);
        assertEquals("ESTRUCTURAS DE DATOS (INF-102)", text(root, R.id.lbl_nombre));
        click(root, R.id.btn_prev);
        assertEquals("CÁLCULO II (MAT-102)", text(root, R.id.lbl_nombre));

        // tapping the requisite opens it
        f.requisitosList.performItemClick(null, 1, 0);
        // Waits for a different AsignaturaFragment instance, since the old one also matches the
        // class.
        waitFor(() -> screen(activity) instanceof AsignaturaFragment && screen(activity) != f && screen(activity).getView() != null);
        assertEquals("CÁLCULO I (MAT-101)", text(screen(activity).getView(), R.id.lbl_nombre));
    }

    @Test
    public void timetableSectionIsAddedToTheSubject() {
        // Downloads the timetable file for 1010001 in the background; the wait watches for its
        // local file.
        activity.download("1010001p", () -> {});
        waitFor(() -> app.getJpegFile("1010001p").exists());
        activity.navigateTo(70, new Object[]{1010001, "MAT-101"}, false);
        AsignaturaFragment f = waitForScreen(activity, AsignaturaFragment.class);
        // campus "CAMPUS CENTRAL": sections 5001 (Ana Pérez) and 5002; "RECINTO LA ROMANA": 5004
        assertEquals(2, f.progDocAdapter.getGroupCount());
        assertEquals("CAMPUS CENTRAL", ((app.solnonia.data.SubjectGroup) f.progDocAdapter.getGroup(0)).name);
        // Page 1 holds the section list that the search filters.
        f.viewPager.setCurrentItem(1);
        SearchView search = (SearchView) f.searchMenuItem.getActionView();
        // Filtering by teacher keeps both campus groups, but only the matching section in the
        // first one.
        search.setQuery("Pérez", false);
        assertEquals(2, f.progDocAdapter.getGroupCount());
        assertEquals(1, f.progDocAdapter.getChildrenCount(0));
        // Clearing the filter brings back every section before the tap.
        search.setQuery("", false);
        View row = f.progDocAdapter.getChildView(0, 0, false, null, f.progDocList);
        f.progDocList.expandGroup(0);
        f.progDocList.performItemClick(row, 2, 0);
        // The confirm message must name the section's teacher; confirming stores status 1 and the
        // section's timetable, then the week view opens.
        assertTrue(latestMessage().contains("Ana Pérez"));
        confirm();
        assertEquals("1", app.getStoredValue(String.format(KEY, "E", "MAT-101"), null));
        String h = app.getStoredValue(String.format(KEY, "H", "MAT-101"), null);
        // The color at the end isn't fixed, so only the prefix is checked; here the days are
        // written comma-separated.
        assertTrue(h, h.startsWith("Ana Pérez>01>A-101>2,4>07:00 AM>09:00 AM>"));
        waitForScreen(activity, HorariosFragment.class);
    }

    AsignaturaHorariosFragment openSchedules() {
        // Code 71 opens the subject's schedules and notes page.
        activity.navigateTo(71, new Object[]{1010001, "MAT-101"}, false);
        return waitForScreen(activity, AsignaturaHorariosFragment.class);
    }

    @Test
    public void scheduleRefusesIncompleteThenAddsEditsCopiesDeletesAndRebuildsWidget() {
        // Status 1 marks the subject as in progress, so saving a timetable also rebuilds the day
        // lines checked below.
        app.saveSetting(String.format(KEY, "E", "MAT-101"), "1");
        AsignaturaHorariosFragment f = openSchedules();
        click(f.getView(), R.id.fab);
        AsignaturaHorarioDialog d = (AsignaturaHorarioDialog) dialog("horario_dlg");
        // OK with missing input is refused, one message per gap in order: basic data first, then
        // days, then hours.
        ok(d.getDialog());
        assertEquals("Por favor complete los datos", latestMessage());
        d.teacherInput.setText("Ana");
        d.sectionInput.setText("01");
        d.placeInput.setText("A-101");
        ok(d.getDialog());
        assertEquals("Por favor indique los días", latestMessage());
        // Monday is stored as day 2.
        d.mondayBox.setChecked(true);
        ok(d.getDialog());
        assertEquals("Por favor indique las horas", latestMessage());
        d.startInput.setText("07:00 AM");
        d.endInput.setText("09:00 AM");
        ok(d.getDialog());
        String key = String.format(KEY, "H", "MAT-101");
        assertEquals("Ana>01>A-101>2>07:00 AM>09:00 AM>0", app.getStoredValue(key, null));
        // Saving also rewrites WH2, the day-2 line, with the subject's name and lowercased times.
        assertEquals("Cálculo I>A-101 07:00am - 09:00am>0", app.getSetting("WH2", null));
        assertEquals(1, f.horariosList.getAdapter().getCount());

        // Tapping a row reopens the dialog on that entry, and OK overwrites it in place instead of
        // adding one.
        f.horariosList.performItemClick(null, 0, 0);
        d = (AsignaturaHorarioDialog) dialog("horario_dlg");
        d.placeInput.setText("B-2");
        ok(d.getDialog());
        assertEquals("Ana>01>B-2>2>07:00 AM>09:00 AM>0", app.getStoredValue(key, null));

        // Row views are built straight from the adapter so their copy and cut buttons can be
        // clicked; each action asks for confirmation first.
        f.horarioAdapter.getView(0, null, f.horariosList).findViewById(R.id.btn_copy).performClick();
        confirm();
        assertEquals(2, app.getStoredValue(key, null).split("\n").length);
        // Cutting the copy at index 1 leaves only the edited entry.
        f.horarioAdapter.getView(1, null, f.horariosList).findViewById(R.id.btn_cut).performClick();
        confirm();
        assertEquals("Ana>01>B-2>2>07:00 AM>09:00 AM>0", app.getStoredValue(key, null));
    }

    @Test
    public void noteRefusesNoTitleThenAddsSchedulesNotificationCopiesDeletes() {
        AsignaturaHorariosFragment f = openSchedules();
        // Notes are on page 1 of the pager.
        f.viewPager.setCurrentItem(1);
        click(f.getView(), R.id.fab);
        AsignaturaNotaDialog d = (AsignaturaNotaDialog) dialog("nota_dlg");
        ok(d.getDialog());
        assertEquals("Por favor complete los datos", latestMessage());
        d.titleInput.setText("Parcial");
        d.textInput.setText("Capítulos 1-3");
        // Date is written as year/month/day and time in 12-hour form with AM or PM.
        d.dateInput.setText("2030/03/15");
        d.timeInput.setText("9:30 AM");
        ok(d.getDialog());
        String key = String.format(KEY, "N", "MAT-101");
        // Notes are kept as JSON, with the title under "tit".
        assertTrue(app.getStoredValue(key, null).contains("\"tit\":\"Parcial\""));
        AlarmManager alarms = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Saving a dated note schedules an alarm at the note's exact date and time.
        assertEquals(f.notas.get(0).getDateTime().getTime(), alarm.triggerAtTime);

        f.notasList.performItemClick(null, 0, 0);
        d = (AsignaturaNotaDialog) dialog("nota_dlg");
        d.titleInput.setText("Final");
        ok(d.getDialog());
        f.notaAdapter.getView(0, null, f.notasList).findViewById(R.id.btn_copy).performClick();
        confirm();
        // Copy adds a second note, and cutting index 0 leaves one that is still titled Final.
        assertEquals(2, f.notas.size());
        f.notaAdapter.getView(0, null, f.notasList).findViewById(R.id.btn_cut).performClick();
        confirm();
        assertEquals(1, f.notas.size());
        assertTrue(app.getStoredValue(key, null).contains("\"tit\":\"Final\""));
    }
}
