/*
 * Checks the stored forms of the subject models: AsignaturaHorario's '>'-separated, newline-joined
 * timetable lines, AsignaturaCalificacion's grade line with missing fields padded, and
 * AsignaturaNota's JSON list with its event date checks.
 */
package com.caltazo.solnonia.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    @Test
    public void horarioListRoundTripParsesTimesAndDays() {
        // Fields are teacher, section, place, days, start, end and color; each digit of days is
        // one day, so 135 means days 1, 3 and 5.
        String stored = "Ana>01>A-101>135>08:00 AM>09:30 AM>-16776961\nLuis>02>B-2>2>02:15 PM>04:00 PM>0";
        ArrayList<AsignaturaHorario> list = AsignaturaHorario.parseList(stored);
        assertEquals(2, list.size());
        AsignaturaHorario first = list.get(0);
        assertEquals("A-101", first.place);
        // Hours are read from 12-hour text: 02:15 PM gives hour 14 and 04:00 PM gives hour 16.
        assertEquals(8, first.startHour);
        assertEquals(9, first.endHour);
        assertEquals(30, first.endMinute);
        assertEquals(-16776961, first.color);
        assertTrue(first.containsDay(3));
        assertFalse(first.containsDay(2));
        assertEquals(14, list.get(1).startHour);
        assertEquals(16, list.get(1).endHour);
        // listToString gives back exactly the stored text, so parsing and writing must keep field
        // order and time formatting.
        assertEquals(stored, AsignaturaHorario.listToString(list));
        // An empty string gives an empty list, not one blank entry.
        assertTrue(AsignaturaHorario.parseList("").isEmpty());
    }

    @Test
    public void calificacionPadsMissingFields() {
        // Only grade and teacher are given; the other fields become empty strings, and toString
        // still writes all five fields.
        AsignaturaCalificacion c = new AsignaturaCalificacion("9>Ana");
        assertEquals("9", c.grade);
        assertEquals("Ana", c.teacher);
        assertEquals("", c.evaluation);
        assertEquals("9>Ana>>>", c.toString());
    }

    @Test
    public void notasJsonRoundTripAndDates() {
        AsignaturaNota nota = new AsignaturaNota();
        nota.title = "Examen";
        nota.text = "Capitulos 1 a 3";
        nota.eventDate = "2999/01/02";
        nota.eventTime = "9:30 AM";
        nota.colorValue = 5;
        ArrayList<AsignaturaNota> notas = new ArrayList<>();
        notas.add(nota);
        String json = AsignaturaNota.listToJson(notas).toString();

        AsignaturaNota back = AsignaturaNota.parseList(json).get(0);
        assertEquals("Examen", back.title);
        assertEquals("Capitulos 1 a 3", back.text);
        assertEquals(5, back.colorValue);
        // createdAt must come back from the JSON unchanged, so it is written and read rather than
        // set anew.
        assertEquals(nota.createdAt, back.createdAt);
        // isUpcoming compares the event date and time with now: year 2999 is ahead and 2000 is
        // behind.
        assertTrue(back.isUpcoming());
        back.eventDate = "2000/01/02";
        assertFalse(back.isUpcoming());
        back.eventTime = "";
        // Without a time, getDateTime gives null.
        assertEquals(null, back.getDateTime());
        // Text that isn't JSON yields an empty list instead of an exception.
        assertTrue(AsignaturaNota.parseList("not json").isEmpty());
    }
}
