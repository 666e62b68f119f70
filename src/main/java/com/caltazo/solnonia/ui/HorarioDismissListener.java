/*
 * When the schedule dialog closes, reloads the stored schedule list from fragment.horarioPrefKey.
 * It puts the list into both the fragment and its adapter so any edit shows up.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

import com.caltazo.solnonia.models.AsignaturaHorario;

public class HorarioDismissListener implements DialogInterface.OnDismissListener {

    public final AsignaturaHorariosFragment fragment;

    public HorarioDismissListener(AsignaturaHorariosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        //Se actualiza horarios en caso de haber editado alguno
        fragment.horarios = AsignaturaHorario.parseList(fragment.getApp().getStoredValue(fragment.horarioPrefKey, ""));
        // The adapter gets the same list object as the fragment, so both see the same entries.
        fragment.horarioAdapter.horarios = fragment.horarios;
        // Setting the adapter again makes the list rebind every row from the reloaded data.
        fragment.horariosList.setAdapter(fragment.horarioAdapter);
    }
}
