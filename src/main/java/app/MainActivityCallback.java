package app;

import com.caltazo.solnonia.ui.MainActivity;

import java.util.Calendar;

import ads.AdEventListener;

/**
 * When an ad closes, the activity's ad counter resumes.
 */
public class MainActivityCallback extends AdEventListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClosed() {
        // The time is read but not kept.
        Calendar.getInstance().getTimeInMillis();
        activity.adCounterPaused = false;
    }
}
