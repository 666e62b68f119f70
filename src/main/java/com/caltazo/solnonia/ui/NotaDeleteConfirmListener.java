/*
 * Confirm action for deleting a note. It removes the object fetched at the stored position from
 * the shared notas list, saves the list as JSON text under notaPrefKey, and redraws the notes
 * list.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

import com.caltazo.solnonia.models.AsignaturaNota;

public class NotaDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final NotaDeleteListener listener;

    public NotaDeleteConfirmListener(NotaDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        listener.adapter.notas.remove(listener.adapter.notas.get(listener.position));

        listener.adapter.fragment.getApp().saveSetting(listener.adapter.fragment.notaPrefKey,
                AsignaturaNota.listToJson(listener.adapter.notas).toString());
        listener.adapter.fragment.notasList.invalidateViews();
    }
}
