/*
 * Orders WeekViewEvent objects by start time and breaks ties by end time, both compared as epoch
 * milliseconds.
 */
package app.calendar.view;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;

import java.util.Comparator;

/**
 * A comparator that orders week view events by start time, then by end time.
 */
public class EventComparator implements Comparator {
    /**
     * The WeekView argument is ignored.
     */
    public EventComparator(WeekView weekView) {
    }

    @Override
    public int compare(Object o1, Object o2) {
        WeekViewEvent event1 = (WeekViewEvent) o1;
        WeekViewEvent event2 = (WeekViewEvent) o2;
        long startTime = event1.getStartTime().getTimeInMillis();
        long nextStartTime = event2.getStartTime().getTimeInMillis();
        // An explicit three-way comparison is used, because subtracting the longs and casting the
        // result to int could overflow and flip the sign.
        int byStart = startTime > nextStartTime ? 1 : startTime < nextStartTime ? -1 : 0;
        if (byStart == 0) {
            long endTime = event1.getEndTime().getTimeInMillis();
            long nextEndTime = event2.getEndTime().getTimeInMillis();
            // Example: two events start together and end at 10:00 and 11:00, which gives -1, so
            // the shorter event sorts first.
            return endTime > nextEndTime ? 1 : endTime < nextEndTime ? -1 : 0;
        }
        return byStart;
    }
}
