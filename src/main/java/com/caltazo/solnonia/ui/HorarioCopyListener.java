/*
 * Click handler for a horario row's copy icon. It keeps the adapter and the row's position and
 * asks the fragment's listener for a confirmation dialog, whose confirm action is
 * HorarioCopyConfirmListener.
 */
package com.caltazo.solnonia.ui;

import android.view.View;

import com.caltazo.solnonia.R;

public class HorarioCopyListener implements View.OnClickListener {
    public final AsignaturaHorariosFragment.HorarioAdapter adapter;
    public final int position;

    public HorarioCopyListener(AsignaturaHorariosFragment.HorarioAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.listener.showConfirmDialog(adapter.fragment.getString(R.string.gl_dup_horario),
                adapter.fragment.getString(R.string.gl_dup_horario_q), new HorarioCopyConfirmListener(this),
                null);
    }
}
