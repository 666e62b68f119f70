/*
 * Checks the calendar's label formatting: a day label as weekday plus month/day, in long or
 * one-letter form, and hour labels on a 12-hour clock.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class DayLabelFormatterTest {

    @Test
    public void dayAndHourLabels() {
        Locale locale = Locale.getDefault();
        // Weekday names depend on the default locale, so it is pinned to US and restored in
        // finally so later tests see the old one.
        Locale.setDefault(Locale.US);
        try {
            Calendar day = Calendar.getInstance();
            day.set(2026, Calendar.MARCH, 5);
            assertEquals("THU 3/5", new DayLabelFormatter(null, false).interpretDate(day));
            // The true flag shortens the weekday to its first letter.
            assertEquals("T 3/5", new DayLabelFormatter(null, true).interpretDate(day));
        } finally {
            Locale.setDefault(locale);
        }
        DayLabelFormatter formatter = new DayLabelFormatter(null, false);
        // Hour 0 shows as 12 AM and hour 12 as 12 PM; 13 wraps to 1 PM.
        assertEquals("12 AM", formatter.interpretTime(0));
        assertEquals("11 AM", formatter.interpretTime(11));
        assertEquals("12 PM", formatter.interpretTime(12));
        assertEquals("1 PM", formatter.interpretTime(13));
    }
}
