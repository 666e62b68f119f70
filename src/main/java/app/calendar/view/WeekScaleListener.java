package app.calendar.view;

import android.view.ScaleGestureDetector;

import com.alamkanak.weekview.WeekView;

/**
 * A class which listens for the scale events of the WeekView and implements the necessary actions.
 */
public class WeekScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final WeekView weekView;

    /**
     * Creates a new instance.
     *
     * @param weekView The WeekView this listener listens for
     */
    public WeekScaleListener(WeekView weekView) {
        this.weekView = weekView;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Example: 50 times a factor of 1.1 rounds to 55.
        weekView.setHourHeight(Math.round(weekView.getHourHeight() * detector.getScaleFactor()));
        weekView.invalidate();
        // Returning true marks the event handled, so the next getScaleFactor is relative to this
        // event.
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // The zoom flag and the snap to the nearest day are private to WeekView, whose own scale
        // listener sets them.
        // Returning true keeps the detector tracking this gesture.
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
