/*
 * Attaches the validating save handler to the schedule dialog's OK button when the dialog is
 * shown, so the dialog stays open until that handler closes it.
 */
package com.caltazo.solnonia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;

public class HorarioShowListener implements DialogInterface.OnShowListener {
    public final AsignaturaHorarioDialog owner;
    public final Dialog alertDialog;

    public HorarioShowListener(AsignaturaHorarioDialog owner, Dialog alertDialog) {
        this.owner = owner;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        Button ok = ((AlertDialog) alertDialog).getButton(AlertDialog.BUTTON_POSITIVE);
        ok.setOnClickListener(new HorarioSaveClickListener(this));
    }
}
