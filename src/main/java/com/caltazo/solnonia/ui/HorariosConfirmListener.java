/*
 * On confirm, opens destination 71 with the stored schedule's id and fragment.selectedCodigo. It
 * then cancels the dialog.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

public class HorariosConfirmListener implements DialogInterface.OnClickListener {
    public final HorariosFragment fragment;

    public HorariosConfirmListener(HorariosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // With no stored schedule, nothing is navigated and this code does not cancel the dialog.
        if(fragment.horarioStore!=null) {
            fragment.listener.navigateTo(71, new Object[]{fragment.horarioStore.getId(), fragment.selectedCodigo}, true);
            dialog.cancel();
        }
    }
}
