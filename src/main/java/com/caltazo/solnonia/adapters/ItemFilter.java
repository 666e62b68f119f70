/*
 * Filters the adapter's allItems for a RecyclerViewAdapterBase and hands the result back to it:
 * performFiltering builds a new list using the adapter's matchesFilter and getPriority, and
 * publishResults stores that list as adapter.filteredItems and redraws the list.
 */
package com.caltazo.solnonia.adapters;

import android.widget.Filter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Clase que contiene el filtro de búsqueda utilizado por los adaptadores para determinar que elementos mostrar
 */
public class ItemFilter<T, V extends RecyclerView.ViewHolder> extends Filter {

	private final RecyclerViewAdapterBase<T, V> adapter;

	public ItemFilter(RecyclerViewAdapterBase<T, V> adapter) {
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence filterSequence) {
		final FilterResults results = new FilterResults();
		final int listSize = adapter.allItems.size();
		final ArrayList<T> nlist = new ArrayList<>();

		// Null or empty text keeps every item. Each priority-0 item is inserted at index 0, so
		// those items come first in reverse of their allItems order; e.g. A(0), B(1), C(0) becomes
		// C, A, B.
		if (filterSequence == null || filterSequence.length() == 0) {
			// los items con prioridad 0 se colocan al inicio
			for (int i = 0; i < listSize; i++) {
				T item = adapter.allItems.get(i);
				if (adapter.getPriority(item) == 0) {
					nlist.add(0, item);
				} else {
					nlist.add(item);
				}
			}
			results.values = nlist;
			results.count = listSize;
		} else {
			// matchesFilter receives the query already lowercased, so implementations only need to
			// lowercase the item side.
			final String filterString = filterSequence.toString().toLowerCase();
			for (int i = 0; i < listSize; i++) {
				T item = adapter.allItems.get(i);
				if (adapter.matchesFilter(item, filterString)) {
					if (adapter.getPriority(item) == 0) {
						nlist.add(0, item);
					} else {
						nlist.add(item);
					}
				}
			}
			results.values = nlist;
			results.count = nlist.size();
		}
		return results;
	}

	@Override
	public void publishResults(CharSequence contraintSequence, FilterResults results) {
		adapter.filteredItems = (ArrayList<T>) results.values;
		adapter.notifyDataSetChanged();
	}

}
