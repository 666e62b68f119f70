package app;

import android.util.Log;

import com.caltazo.solnonia.ui.MainActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * The activity argument is not stored. A failed consent info update is only logged.
 */
public class ConsentRequestListener implements ConsentInformation.OnConsentInfoUpdateFailureListener {
    public ConsentRequestListener(MainActivity activity) {
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError error) {
        Log.w("Consent", error.getMessage());
    }
}
