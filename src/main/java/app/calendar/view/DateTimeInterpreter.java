package app.calendar.view;

import java.util.Calendar;

/**
 * An interface for the date and time interpreters for the week view.
 */
public interface DateTimeInterpreter {
    /**
     * Returns the date string in a specific format.
     *
     * @param day the date of the day
     * @return the formatted date string
     */
    String formatDate(Calendar day);

    /**
     * Returns the time string in a specific format.
     *
     * @param hour the hour of the day.
     * @return The formatted time string
     */
    String formatHour(int hour);
}
