package app;

import com.caltazo.solnonia.ui.MainActivity;

import consent.Info;

/**
 * Once the consent information is updated, loads the consent form when one is available.
 */
public class ConsentInfoListener implements Info.UpdateListener {
    public final MainActivity activity;

    public ConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpdated() {
        if (activity.consentForm.isFormAvailable()) MainActivity.buildWebForm(activity);
    }
}
