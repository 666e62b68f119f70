/*
 * Dialog fragment base class that adds a resource-string lookup which falls back to an empty
 * string and a one-button, non-cancelable info dialog.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.caltazo.solnonia.R;

public class MyAppCompatDialogFragment extends AppCompatDialogFragment {


    /**
     * Any failure, such as an unknown id or no attached context, yields "" instead of an
     * exception.
     */
    public String getStringOrEmpty(int res) {

        try {
            return getResources().getString(res);
        } catch (Exception ignored) {
            return "";
        }
    }


    /**
     * The builder's fixed title and message are only defaults; the title and message passed in
     * replace them before show, and OK cancels the dialog.
     */
    public void showDialog(String title, String
        message) {

        FragmentActivity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.gl_descarga_datos);
        builder.setMessage(getString(R.string.gl_msg_info_not_available));
        builder.setCancelable(false);
        DialogInterface.OnClickListener okListener = (dialogInterface, which) -> {
            dialogInterface.cancel();
        };
        builder.setNegativeButton("OK", okListener);
        AlertDialog dialog = builder.create();
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.show();
    }
}
