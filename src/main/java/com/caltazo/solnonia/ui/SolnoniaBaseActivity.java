/*
 * Base activity that provides confirm dialogs, toasts, keyboard hiding and a single reused info
 * dialog, plus a resumed flag kept in step with onResume and onPause. getApp returns the
 * application singleton, fetched on first use.
 */
package com.caltazo.solnonia.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;

public abstract class SolnoniaBaseActivity extends AppCompatActivity {

    public AlertDialog dialog;
    /**
     * True only between onResume and onPause.
     */
    public boolean resumed;
    public SolnoniaApp app;


    public SolnoniaApp getApp() {

        if (app == null) {
            app = SolnoniaApp.instance;
        }
        return app;
    }

    public void hideKeyboard(Activity activity) {

        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            View focusedView = activity.getCurrentFocus();
            // With nothing focused, a new unattached View is used, so the call still runs with
            // that view's window token.
            if (focusedView == null) {
                focusedView = new View(activity);
            }
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
            // The window is also set to keep the soft keyboard hidden, which goes beyond closing
            // it once.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        } catch (Exception ignored) {
        }
    }

    /**
     * yesListener is bound to the positive button and noListener to the negative; a new dialog is
     * built on every call.
     */
    public void showConfirmDialog(String title, String message, DialogInterface.OnClickListener yesListener, DialogInterface.OnClickListener noListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.gl_si), yesListener);
        builder.setNegativeButton(getString(R.string.gl_no), noListener);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showToast(int idText) {
        try {
            Toast.makeText(this, idText, Toast.LENGTH_LONG).show();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    public void showInfoDialog(String title, String message) {
        // Nothing is shown once the activity is finishing.
        if (isFinishing()) {
            return;
        }
        // The dialog is built once and reused; its builder title and message are defaults that the
        // lines below replace on every call, and it can only be closed with OK.
        if (dialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.gl_descarga_datos);
            builder.setMessage(getString(R.string.gl_msg_info_not_available));
            builder.setCancelable(false);
            DialogInterface.OnClickListener dialogListener = (dialogInterface, which) -> dialog.cancel();
            builder.setNegativeButton("OK", dialogListener);
            dialog = builder.create();
        }
        dialog.setTitle(title);
        // setMessage covers both a dialog not yet shown and one already built, so reused dialogs
        // show the new text.
        dialog.setMessage(message);
        dialog.show();
    }
}
