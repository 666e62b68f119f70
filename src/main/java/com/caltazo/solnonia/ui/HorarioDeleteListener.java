/*
 * Click handler for a horario row's cut icon. It keeps the adapter and row position and requests a
 * confirmation dialog whose confirm action is HorarioDeleteConfirmListener, so nothing is removed
 * until the user confirms.
 */
package com.caltazo.solnonia.ui;

import android.view.View;

import com.caltazo.solnonia.R;

public class HorarioDeleteListener implements View.OnClickListener {
    public final AsignaturaHorariosFragment.HorarioAdapter adapter;
    public final int position;

    public HorarioDeleteListener(AsignaturaHorariosFragment.HorarioAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view)
    {
        adapter.fragment.listener.showConfirmDialog(adapter.fragment.getString(R.string.gl_del_horario),
                adapter.fragment.getString(R.string.gl_del_horario_q), new HorarioDeleteConfirmListener(this),
                null);
    }
}
