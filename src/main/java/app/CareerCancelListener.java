/*
 * Dialog button listener that cancels its dialog whichever button is pressed; the fragment
 * argument is not stored.
 */
package app;

import android.content.DialogInterface;

import com.caltazo.solnonia.ui.CarreraFragment;

public class CareerCancelListener implements DialogInterface.OnClickListener {
    public CareerCancelListener(CarreraFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
