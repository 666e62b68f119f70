package app;

import com.caltazo.solnonia.ui.MainActivity;
import com.google.android.ump.ConsentInformation;

/**
 * Once the consent information is updated, loads the consent form when one is available.
 */
public class ConsentInfoListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final MainActivity activity;

    public ConsentInfoListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        if (activity.consentInformation.isConsentFormAvailable()) MainActivity.buildWebForm(activity);
    }
}
