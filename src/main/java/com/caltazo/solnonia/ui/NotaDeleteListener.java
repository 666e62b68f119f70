/*
 * Click handler for a note row's cut icon. It keeps the adapter and position and requests a
 * confirmation whose confirm action is NotaDeleteConfirmListener.
 */
package com.caltazo.solnonia.ui;

import android.view.View;

import com.caltazo.solnonia.R;

public class NotaDeleteListener implements View.OnClickListener {
    public final AsignaturaHorariosFragment.NotaAdapter adapter;
    public final int position;

    public NotaDeleteListener(AsignaturaHorariosFragment.NotaAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.listener.showConfirmDialog(adapter.fragment.getString(R.string.gl_del_note),
                adapter.fragment.getString(R.string.gl_del_note_q), new NotaDeleteConfirmListener(this), null);
    }
}
