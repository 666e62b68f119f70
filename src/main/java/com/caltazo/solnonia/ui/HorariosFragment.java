/*
 * Loads the current user's in-progress subjects, with their schedules and notes, into two maps,
 * and turns them into calendar events for one month at a time. onMonthChange calls loadHorarios
 * the first time the maps are null, so no other call order is needed. Each event carries extra
 * key/value fields such as tipo, codigo and seccion. A tap or long press reads those fields back,
 * builds an HTML message and shows it in one dialog that is created once and reused.
 */
package com.caltazo.solnonia.ui;

import android.text.Html;

import androidx.appcompat.app.AlertDialog;

import com.alamkanak.weekview.WeekViewEvent;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.models.AsignaturaHorario;
import com.caltazo.solnonia.models.AsignaturaNota;
import com.caltazo.solnonia.utils;
import model.Asignatura;
import app.SchedulesCancelListener;
import app.solnonia.data.CareerReader;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HorariosFragment extends HorariosBaseFragment {

    /**
     * Null until the first load; onMonthChange uses that null as its signal to call loadHorarios.
     */
    public Map<Asignatura, ArrayList<AsignaturaHorario>> horariosPorPeriodo;
    public Map<Asignatura, ArrayList<AsignaturaNota>> notasPorPeriodo;

    public AlertDialog eventDialog;
    /**
     * Set on each tap or long press before the dialog shows; both dialog listeners receive this
     * fragment.
     */
    public String selectedCodigo;

    /**
     * Stays null when no career is stored or its file cannot be opened.
     */
    public app.solnonia.data.CareerReader horarioStore;

    /**
     * Fills horarioStore with my career's file and the two maps with the schedules ("H") and notes
     * ("N") stored for its subjects in progress, the ones SolnoniaApp.buildSchedule takes.
     */
    public void loadHorarios() {
        horariosPorPeriodo = new HashMap<>();
        notasPorPeriodo = new HashMap<>();
        String carrera = getApp().getCountryValueOr("carrera", "");
        File file = getApp().getJpegFile(carrera);
        // The maps are reset first, so an early return leaves them empty rather than null and
        // onMonthChange will not retry. The short-circuit means openFile runs only for a non-empty
        // career whose file exists.
        if (carrera.equals("") || !file.exists() || (horarioStore = CareerReader.openFile(file)) == null) return;
        String user = getApp().getUsuario();
        String prefix = horarioStore.buildKeyWith(user, "E");
        // The part of each matching key after the prefix is taken as the course code, e.g. prefix
        // "P" and key "PMAT101" give "MAT101".
        for (String key : getApp().findSettings(prefix + "%", "1").keySet()) {
            Asignatura a = horarioStore.getCourseByCode(key.substring(prefix.length()));
            // Codes the career file does not know are skipped, so their schedules and notes are
            // never loaded.
            if (a == null) continue;
            horariosPorPeriodo.put(a, AsignaturaHorario.parseList(getApp().getStoredValue(horarioStore.buildKeyWith(user, "H") + a.getCodigo(), "")));
            notasPorPeriodo.put(a, AsignaturaNota.parseList(getApp().getStoredValue(horarioStore.buildKeyWith(user, "N") + a.getCodigo(), "")));
        }
    }

    /**
     * The events of a month (1 to 12): each schedule on every day of the month whose weekday its
     * days hold (1 Sunday .. 7 Saturday), and each note dated in the month, one hour long.
     */
    @Override
    public List<? extends WeekViewEvent> onMonthChange(int newYear, int newMonth) {
        if (horariosPorPeriodo == null) loadHorarios();
        List<WeekViewEvent> events = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.clear();
        // clear() zeroes the time fields, so this is midnight on the 1st; newMonth is 1-based but
        // Calendar months are 0-based, so 2 becomes February (1).
        day.set(newYear, newMonth - 1, 1);
        // Advances one day at a time until the month rolls over, e.g. 28 or 29 passes for
        // February.
        for (; day.get(Calendar.MONTH) == newMonth - 1; day.add(Calendar.DATE, 1)) {
            for (Map.Entry<Asignatura, ArrayList<AsignaturaHorario>> e : horariosPorPeriodo.entrySet()) {
                for (AsignaturaHorario h : e.getValue()) {
                    if (!h.containsDay(day.get(Calendar.DAY_OF_WEEK))) continue;
                    // Ids come from events.size(), so they run 0, 1, 2… and are unique within the
                    // list this call returns.
                    events.add(new HorarioEvent(events.size(), e.getKey().getNombre(), h.place,
                            at(day, h.startHour, h.startMinute), at(day, h.endHour, h.endMinute), h.color,
                            "tipo", "H", "codigo", e.getKey().getCodigo(), "seccion", h.section, "docente", h.teacher));
                }
            }
        }
        for (Map.Entry<Asignatura, ArrayList<AsignaturaNota>> e : notasPorPeriodo.entrySet()) {
            for (AsignaturaNota n : e.getValue()) {
                if (n.getDateTime() == null) continue;
                Calendar start = Calendar.getInstance();
                start.setTime(n.getDateTime());
                // Both year and month must match; a note from the same month of another year is
                // dropped.
                if (start.get(Calendar.YEAR) != newYear || start.get(Calendar.MONTH) != newMonth - 1) continue;
                Calendar end = (Calendar) start.clone();
                // Adding to HOUR_OF_DAY rolls over, so a note at 23:30 ends at 00:30 the next day.
                end.add(Calendar.HOUR_OF_DAY, 1);
                // The tipo field comes from the note, and onEventLongPress shows every value other
                // than "H" with the note layout.
                events.add(new HorarioEvent(events.size(), e.getKey().getNombre(), n.text, start, end, n.colorValue,
                        "tipo", n.type, "codigo", e.getKey().getCodigo(), "titulo", n.title, "fecha", n.eventDate + " " + n.eventTime));
            }
        }
        return events;
    }

    public static Calendar at(Calendar day, int hour, int minute) {
        // Cloning keeps the loop's day unchanged; seconds and milliseconds stay zero from the
        // earlier clear().
        Calendar time = (Calendar) day.clone();
        time.set(Calendar.HOUR_OF_DAY, hour);
        time.set(Calendar.MINUTE, minute);
        return time;
    }

    /**
     * A tap shows the same details as a long press.
     */
    @Override
    public void onEventClick(com.alamkanak.weekview.WeekViewEvent event, android.graphics.RectF eventRect) {
        onEventLongPress(event, eventRect);
    }

    /**
     * Long-pressing an empty slot does nothing.
     */
    @Override
    public void onEmptyViewLongPress(Calendar time) { }

    @Override
    public void onEventLongPress(com.alamkanak.weekview.WeekViewEvent event, android.graphics.RectF eventRect) {
        // Every event built in onMonthChange is a HorarioEvent, so this cast holds for events from
        // this fragment.
        HorarioEvent ev = (HorarioEvent) event;
        selectedCodigo = ev.get("codigo");
        String tipo = ev.get("tipo");
        String msg = "";
        if(tipo.equals("H")){
            int diaRes;
            // Turns the event's start weekday into the day name shown in the message.
            switch (event.getStartTime().get(java.util.Calendar.DAY_OF_WEEK)) {
                case java.util.Calendar.SUNDAY:
                    diaRes = R.string.gl_sunday;
                    break;
                case java.util.Calendar.MONDAY:
                    diaRes = R.string.gl_monday;
                    break;
                case java.util.Calendar.TUESDAY:
                    diaRes = R.string.gl_tuesday;
                    break;
                case java.util.Calendar.WEDNESDAY:
                    diaRes = R.string.gl_wednesday;
                    break;
                case java.util.Calendar.THURSDAY:
                    diaRes = R.string.gl_thursday;
                    break;
                case java.util.Calendar.FRIDAY:
                    diaRes = R.string.gl_friday;
                    break;
                case java.util.Calendar.SATURDAY:
                    diaRes = R.string.gl_saturday;
                    break;
                default:
                    diaRes = 0;
                    break;
            }
            // The arguments must follow the placeholder order of gl_msg_horario: name, code,
            // section, place, teacher, day, start time, end time.
            msg = String.format(getString(R.string.gl_msg_horario),
                    event.getName(),
                    ev.get("codigo"),
                    ev.get("seccion"),
                    event.getLocation(),
                    ev.get("docente"),
                    getString(diaRes),
                    utils.formatTime(event.getStartTime().get(java.util.Calendar.HOUR_OF_DAY),event.getStartTime().get(java.util.Calendar.MINUTE)),
                    utils.formatTime(event.getEndTime().get(java.util.Calendar.HOUR_OF_DAY),event.getEndTime().get(java.util.Calendar.MINUTE)));

        } else {
            // For notes, the location slot holds the note text and fecha holds its date and time
            // joined by a space.
            msg = String.format(getString(R.string.gl_msg_nota),
                    event.getName(),
                    ev.get("codigo"),
                    ev.get("titulo"),
                    event.getLocation(),
                    ev.get("fecha"));
        }

        android.text.Spanned body;

        // The flag-taking overload exists only from API 24 (N); earlier versions use the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            body = Html.fromHtml(msg,Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
        } else {
            body = Html.fromHtml(msg);
        }

        // Building the dialog only once means its listeners are created a single time, and later
        // presses only replace the title and message.
        if(eventDialog == null ){
            eventDialog = new AlertDialog.Builder(getActivity())
                    .setTitle("")
                    .setMessage(body)
                    .setPositiveButton(getString(R.string.gl_edit), new HorariosConfirmListener(this))
                    .setNegativeButton(getString(R.string.gl_cerrar), new SchedulesCancelListener(this))
                    .create();
        }
        eventDialog.setTitle("");
        eventDialog.setMessage(body);
        eventDialog.show();
    }
}
