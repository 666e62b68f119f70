/*
 * Dialog button listener that cancels its dialog whichever button is pressed; the fragment
 * argument is not stored.
 */
package app;

import android.content.DialogInterface;

import com.caltazo.solnonia.ui.HorariosFragment;

public class SchedulesCancelListener implements DialogInterface.OnClickListener {
    public SchedulesCancelListener(HorariosFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
