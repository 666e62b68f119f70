package app.calendar.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.ScaleGestureDetector;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Checks two week-view helpers: a comparator that sorts events by start time and then by end time,
 * and a scale listener that resizes hour rows in proportion to the pinch factor.
 */
@RunWith(RobolectricTestRunner.class)
public class WeekViewPiecesTest {

    /**
     * Builds an event on one fixed day between the given whole hours; milliseconds are zeroed so
     * equal hours compare equal.
     */
    private static WeekViewEvent event(long id, int startHour, int endHour) {
        Calendar start = Calendar.getInstance();
        start.set(2026, Calendar.MARCH, 2, startHour, 0, 0);
        start.set(Calendar.MILLISECOND, 0);
        Calendar end = (Calendar) start.clone();
        end.set(Calendar.HOUR_OF_DAY, endHour);
        return new WeekViewEvent(id, "e" + id, start, end);
    }

    @Test
    public void comparatorOrdersByStartThenEnd() {
        List<WeekViewEvent> events = new ArrayList<>(Arrays.asList(event(1, 10, 12), event(2, 8, 11), event(3, 8, 9)));
        events.sort(new EventComparator(null));
        // Events 2 and 3 both start at 8, but 3 ends at 9 and 2 at 11. So 3 comes first, then 2,
        // then 1, which starts at 10.
        assertEquals(Arrays.asList(3L, 2L, 1L), Arrays.asList(events.get(0).getId(), events.get(1).getId(), events.get(2).getId()));
    }

    @Test
    public void scaleChangesTheHourHeight() {
        WeekView weekView = new WeekView(RuntimeEnvironment.getApplication());
        // The view needs a measured size and layout before it can draw.
        weekView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        weekView.layout(0, 0, 480, 600);
        // An empty event source lets drawing run without data.
        weekView.setMonthChangeListener((year, month) -> new ArrayList<WeekViewEvent>());
        weekView.setHourHeight(50);
        Canvas canvas = new Canvas(Bitmap.createBitmap(480, 600, Bitmap.Config.ARGB_8888));
        weekView.draw(canvas);
        assertEquals(50, weekView.getHourHeight());
        WeekScaleListener listener = new WeekScaleListener(weekView);
        // The scale factor is fixed at 1.1 so the result is predictable.
        ScaleGestureDetector detector = new ScaleGestureDetector(weekView.getContext(), listener) {
            @Override
            public float getScaleFactor() {
                return 1.1f;
            }
        };
        listener.onScaleBegin(detector);
        listener.onScale(detector);
        weekView.draw(canvas);
        // 50 times 1.1 gives an hour height of 55, read after the next draw.
        assertEquals(55, weekView.getHourHeight());
    }
}
