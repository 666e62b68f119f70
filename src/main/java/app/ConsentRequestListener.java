package app;

import android.util.Log;

import com.caltazo.solnonia.ui.MainActivity;

import consent.FormFailure;
import consent.Info;

/**
 * The activity argument is not stored. A failed consent info update is only logged.
 */
public class ConsentRequestListener implements Info.UpdateFailureListener {
    public ConsentRequestListener(MainActivity activity) {
    }

    @Override
    public void onUpdateFailed(FormFailure error) {
        Log.w("Consent", error.message);
    }
}
