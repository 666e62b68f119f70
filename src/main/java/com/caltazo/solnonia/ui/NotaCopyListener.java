/*
 * Click handler for a note row's copy icon. It keeps the adapter and position and asks the
 * fragment's listener to confirm before NotaCopyConfirmListener duplicates the note.
 */
package com.caltazo.solnonia.ui;

import android.view.View;

import com.caltazo.solnonia.R;

public class NotaCopyListener implements View.OnClickListener {
    public final AsignaturaHorariosFragment.NotaAdapter adapter;
    public final int position;

    public NotaCopyListener(AsignaturaHorariosFragment.NotaAdapter adapter, int position)
    {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.fragment.listener.showConfirmDialog(adapter.fragment.getString(R.string.gl_dup_note),
                adapter.fragment.getString(R.string.gl_dup_note_q), new NotaCopyConfirmListener(this), null);
    }
}
