/*
 * Robolectric test of the class schedule. It downloads a career file and stores one subject's
 * enrolment, schedules and note under keys from CareerReader.buildKeyWith. It then runs
 * buildSchedule before launching the activity. That stored data then drives HorariosFragment's
 * events, its detail dialogs and edit path, the ScheduleWidgetFactory list and the widget's open
 * button.
 */
package com.caltazo.solnonia.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alamkanak.weekview.WeekViewEvent;
import com.caltazo.solnonia.AppTest;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;

import java.util.Calendar;
import java.util.List;

import app.ScheduleWidgetFactory;
import app.solnonia.data.CareerReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class HorariosTest extends AppTest {

    @Test
    public void weekViewShowsStoredClassesAndNotesAndTheWidgetListsToday() {
        MainActivity home = openHome();
        waitForScreen(home, MainFragment.class);
        home.download("1010001", () -> { });
        SolnoniaApp app = SolnoniaApp.instance;
        // The download callback is empty, so the test polls until the career file exists before
        // opening it.
        waitFor(() -> app.getJpegFile("1010001").exists());
        app.setCountrySetting("carrera", "1010001");
        CareerReader career = CareerReader.openFile(app.getJpegFile("1010001"));
        String user = app.getUsuario();
        // Each key is the career's per-user prefix for a kind (E, H or N) followed by the subject
        // code. A schedule value holds one line per class, with fields separated by '>'.
        app.saveSetting(career.buildKeyWith(user, "E") + "MAT-101", "1");
        // Monday and Wednesday at noon (parsed as hour 24 before), and every day at eight
        app.saveSetting(career.buildKeyWith(user, "H") + "MAT-101",
                "Ana Pérez>01>A-101>24>12:00 PM>01:30 PM>-65536\nAna Pérez>01>Lab>1234567>08:00 AM>09:00 AM>-16776961");
        app.saveSetting(career.buildKeyWith(user, "N") + "MAT-101",
                "{\"notas\":[{\"tit\":\"Parcial\",\"txt\":\"Capítulo 3\",\"tip\":\"N\",\"fec\":\"2026/03/10\",\"hor\":\"10:00 AM\",\"col\":0}]}");
        app.buildSchedule();

        // the widget's launch opens the week view
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(app, MainActivity.class).putExtra("message", "Horarios")).setup().get();
        HorariosFragment horarios = waitForScreen(activity, HorariosFragment.class);

        // The month is passed one-based (3), while Calendar.MONTH is zero-based, hence the 2
        // below. The count is 9 noon classes on that month's Mondays and Wednesdays, plus 31 daily
        // eight o'clock classes, plus 1 note.
        List<? extends WeekViewEvent> events = horarios.onMonthChange(2026, 3);
        assertEquals(9 + 31 + 1, events.size());
        int noon = 0;
        for (WeekViewEvent event : events) {
            Calendar start = event.getStartTime();
            assertEquals(2, start.get(Calendar.MONTH));
            // Only noon classes are checked. Each must end the same day at 13:30 and take its
            // title from the career file, since the stored line has no title.
            if (start.get(Calendar.HOUR_OF_DAY) != 12) continue;
            noon++;
            int day = start.get(Calendar.DAY_OF_WEEK);
            assertTrue(day == Calendar.MONDAY || day == Calendar.WEDNESDAY);
            assertEquals(start.get(Calendar.DATE), event.getEndTime().get(Calendar.DATE));
            assertEquals(13 * 60 + 30, event.getEndTime().get(Calendar.HOUR_OF_DAY) * 60 + event.getEndTime().get(Calendar.MINUTE));
            assertEquals("Cálculo I", event.getName());
        }
        assertEquals(9, noon);

        // Pairs of a menu id and the number of visible days that item sets.
        int[] modes = {R.id.action_week_view, 7, R.id.action_day_view, 1, R.id.action_three_day_view, 3};
        for (int i = 0; i < modes.length; i += 2) {
            horarios.onOptionsItemSelected(new RoboMenuItem(modes[i]));
            assertEquals(modes[i + 1], horarios.weekView.getNumberOfVisibleDays());
        }

        // details of a class and of the note, then Edit opens the subject's schedules
        horarios.onEventClick(events.get(events.size() - 1), null);
        // The last event is the note, so the dialog shows its title, text and date.
        String message = ((TextView) horarios.eventDialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("Parcial") && message.contains("Capítulo 3") && message.contains("2026/03/10"));
        horarios.onEventLongPress(events.get(1), null);
        message = ((TextView) horarios.eventDialog.findViewById(android.R.id.message)).getText().toString();
        assertTrue(message, message.contains("MAT-101") && message.contains("A-101") && message.contains("12:00 PM - 1:30 PM"));
        // Idling the main looper lets the edit navigation's fragment transaction run before the
        // wait.
        horarios.eventDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AsignaturaHorariosFragment schedules = waitForScreen(activity, AsignaturaHorariosFragment.class);
        assertEquals("MAT-101", schedules.getArguments().getString("asignatura"));

        ScheduleWidgetFactory widget = new ScheduleWidgetFactory(app, new Intent());
        widget.onCreate();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        // The eight o'clock class runs every day and the noon class only on Monday and Wednesday.
        // So the widget lists two items on those days and one on other days, with the eight
        // o'clock item expected first.
        assertEquals(today == Calendar.MONDAY || today == Calendar.WEDNESDAY ? 2 : 1, widget.getCount());
        assertEquals("Cálculo I", widget.items.get(0).titulo);
        // Unlike the dialog's '12:00 PM - 1:30 PM', the widget writes times in lower-case am/pm
        // after the room.
        assertEquals("Lab 08:00am - 09:00am", widget.items.get(0).descripcion);
        assertEquals(-16776961, widget.items.get(0).color);

        // the open button of the first of two widgets updated together starts the sign-in with the
        // schedule message
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Two widgets are created, so the click is tested on one of several widgets updated
        // together.
        int[] ids = widgets.createWidgets(HorarioWidgetProvider.class, R.layout.horario_widget, 2);
        widgets.getViewFor(ids[0]).findViewById(R.id.open_app).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("Horarios", open.getStringExtra("message"));
    }
}
