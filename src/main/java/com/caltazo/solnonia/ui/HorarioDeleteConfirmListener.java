/*
 * Confirm action for deleting a schedule entry. It removes the object fetched at the stored
 * position from the shared list, saves the remaining list as text under horarioPrefKey, and
 * redraws the rows so each one gets listeners with its updated position.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

import com.caltazo.solnonia.models.AsignaturaHorario;

public class HorarioDeleteConfirmListener implements DialogInterface.OnClickListener {
    public final HorarioDeleteListener listener;

    public HorarioDeleteConfirmListener(HorarioDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        listener.adapter.horarios.remove(listener.adapter.horarios.get(listener.position));

        listener.adapter.fragment.getApp().saveSetting(listener.adapter.fragment.horarioPrefKey,
                AsignaturaHorario.listToString(listener.adapter.horarios));
        listener.adapter.fragment.horariosList.invalidateViews();
    }
}
