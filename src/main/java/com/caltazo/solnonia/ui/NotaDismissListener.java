/*
 * When the grades dialog closes, reloads the stored grades from fragment.notaPrefKey. It gives
 * that list to the fragment and its adapter, then sets the adapter again so the rows rebind.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

import com.caltazo.solnonia.models.AsignaturaNota;

public class NotaDismissListener implements DialogInterface.OnDismissListener {

    public final AsignaturaHorariosFragment fragment;

    public NotaDismissListener(AsignaturaHorariosFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialogInterface) {
        fragment.notas = AsignaturaNota.parseList(fragment.getApp().getStoredValue(fragment.notaPrefKey, ""));
        // Adapter and fragment share the same reloaded list.
        fragment.notaAdapter.notas = fragment.notas;
        fragment.notasList.setAdapter(fragment.notaAdapter);
    }
}
