/*
 * Dialog button listener that cancels its dialog whichever button is pressed; the fragment
 * argument is not stored.
 */
package app;

import android.content.DialogInterface;

import com.caltazo.solnonia.ui.AsignaturaFragment;

public class SubjectCancelListener implements DialogInterface.OnClickListener {
    public SubjectCancelListener(AsignaturaFragment fragment) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
