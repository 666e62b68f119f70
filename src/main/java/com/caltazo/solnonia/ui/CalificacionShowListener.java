/*
 * Attaches the saving click handler to the grade dialog's OK button once the dialog is shown,
 * replacing the default handler so that closing is left to the save step.
 */
package com.caltazo.solnonia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

public class CalificacionShowListener implements DialogInterface.OnShowListener {
    public final AsignaturaCalificacionDialog owner;
    public final Dialog alertDialog;

    public CalificacionShowListener(AsignaturaCalificacionDialog owner, Dialog alertDialog) {
        this.owner = owner;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // getButton returns the button only after the dialog is shown, which is why this runs
        // here.
        Button ok = ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setOnClickListener(new CalificacionSaveClickListener(this));
    }
}
