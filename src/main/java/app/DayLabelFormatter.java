/*
 * Formats WeekView axis labels. Day headers are an upper-cased weekday abbreviation, optionally
 * cut to its first letter, followed by month/day. Hour labels use 12-hour AM/PM form. The fragment
 * argument is not stored.
 */
package app;

import com.caltazo.solnonia.ui.HorariosBaseFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import com.alamkanak.weekview.DateTimeInterpreter;

public class DayLabelFormatter implements DateTimeInterpreter {
    public final boolean oneLetterDays;

    public DayLabelFormatter(HorariosBaseFragment fragment, boolean oneLetterDays) {
        this.oneLetterDays = oneLetterDays;
    }

    /**
     * Examples: "Mon 3/5" becomes "MON 3/5", or "M 3/5" when oneLetterDays is set. The day name
     * follows the default locale.
     */
    @Override
    public String interpretDate(Calendar date) {
        // New formatter objects are made on each call, so no SimpleDateFormat state is shared
        // between calls.
        SimpleDateFormat d1 = new SimpleDateFormat("EEE", Locale.getDefault());
        SimpleDateFormat d2 = new SimpleDateFormat(" M/d", Locale.getDefault());
        String result = d1.format(date.getTime());
        if (oneLetterDays) result = String.valueOf(result.charAt(0));
        result = result.toUpperCase() + d2.format(date.getTime());
        return result;
    }

    @Override
    public String interpretTime(int hour) {
        String text;
        // Examples: 0 gives "12 AM", 9 gives "9 AM", 12 gives "12 PM" and 15 gives "3 PM".
        if (hour > 11) {
            text = (hour == 12 ? 12 : hour - 12) + " PM";
        } else if (hour == 0) {
            text = "12 AM";
        } else {
            text = hour + " AM";
        }
        return text;
    }
}
