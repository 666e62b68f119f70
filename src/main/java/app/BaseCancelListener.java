/*
 * Dialog button listener that cancels the dialog it belongs to; the activity argument is not
 * stored.
 */
package app;

import android.content.DialogInterface;

import com.caltazo.solnonia.ui.SolnoniaBaseActivity;

public class BaseCancelListener implements DialogInterface.OnClickListener {
    public BaseCancelListener(SolnoniaBaseActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
