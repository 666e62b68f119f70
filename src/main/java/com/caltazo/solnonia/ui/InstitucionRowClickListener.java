/*
 * Handles a tap on an institution row. It shows the loading indicator and opens destination 31
 * with the row item's id.
 */
package com.caltazo.solnonia.ui;

import android.view.View;

import items.ItemSource;

public class InstitucionRowClickListener implements View.OnClickListener {

    /**
     * Gives access to the owning fragment's navigation listener.
     */
    public final InstitucionesFragment.InstitucionAdapter adapter;
    /**
     * The row's source item, whose id is passed on.
     */
    public final ItemSource item;

    public InstitucionRowClickListener(InstitucionesFragment.InstitucionAdapter adapter, ItemSource item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {

        // showLoading always runs before the institution's id is sent to destination 31.
        adapter.fragment.listener.showLoading();

        adapter.fragment.listener.navigateTo(31, new Object[]{item.id}, false);
    }
}
