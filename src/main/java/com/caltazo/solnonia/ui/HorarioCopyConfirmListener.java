/*
 * Confirm action for duplicating a schedule entry. It copies the chosen AsignaturaHorario field by
 * field into a new object, inserts it right after the original, saves the whole list as text under
 * the fragment's horarioPrefKey, and redraws the list.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;

import com.caltazo.solnonia.models.AsignaturaHorario;

public class HorarioCopyConfirmListener implements DialogInterface.OnClickListener {
    public final HorarioCopyListener listener;

    public HorarioCopyConfirmListener(HorarioCopyListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        // Duplicate a schedule item.
        //
        AsignaturaHorario old = listener.adapter.horarios.get(listener.position);
        AsignaturaHorario info = new AsignaturaHorario();
        info.teacher = old.teacher;
        info.section = old.section;
        info.place = old.place;
        info.days = old.days;
        info.startTime = old.startTime;
        info.endTime = old.endTime;
        info.color = old.color;
        // For example, copying position 1 of three entries puts the copy at index 2 and moves the
        // old third entry to index 3.
        listener.adapter.horarios.add(listener.position + 1, info);

        listener.adapter.fragment.getApp().saveSetting(listener.adapter.fragment.horarioPrefKey,
                AsignaturaHorario.listToString(listener.adapter.horarios));
        listener.adapter.fragment.horariosList.invalidateViews();
    }
}
