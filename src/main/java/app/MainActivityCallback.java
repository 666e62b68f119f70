/*
 * Ad listener bound to a MainActivity; when the ad is closed, it sets the activity's
 * adCounterPaused flag back to false.
 */
package app;

import com.caltazo.solnonia.ui.MainActivity;
import com.google.android.gms.ads.AdListener;

import java.util.Calendar;

public class MainActivityCallback extends AdListener {
    public final MainActivity activity;

    public MainActivityCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        Calendar.getInstance().getTimeInMillis();
        activity.adCounterPaused = false;
    }
}
