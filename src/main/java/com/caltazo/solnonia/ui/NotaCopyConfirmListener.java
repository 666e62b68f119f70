/*
 * Confirm action for duplicating a note. It builds a new AsignaturaNota from the original's
 * fields, inserts it just after the original, stores the list as JSON text under notaPrefKey, and
 * redraws the notes list.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

import com.caltazo.solnonia.models.AsignaturaNota;

public class NotaCopyConfirmListener implements DialogInterface.OnClickListener {
    public final NotaCopyListener listener;

    public NotaCopyConfirmListener(NotaCopyListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Duplicate a note item.
        //
        AsignaturaNota old = listener.adapter.notas.get(listener.position);

        AsignaturaNota nota = new AsignaturaNota();
        nota.title = old.title;
        nota.text = old.text;
        nota.eventDate = old.eventDate;
        nota.eventTime = old.eventTime;
        nota.colorValue = old.colorValue;
        nota.type = old.type;
        nota.colorValue = old.colorValue;

        // For example, copying position 0 of two notes gives the copy index 1 and pushes the old
        // second note to index 2.
        listener.adapter.notas.add(listener.position + 1, nota);

        listener.adapter.fragment.getApp().saveSetting(listener.adapter.fragment.notaPrefKey,
                AsignaturaNota.listToJson(listener.adapter.notas).toString());
        listener.adapter.fragment.notasList.invalidateViews();
    }
}
