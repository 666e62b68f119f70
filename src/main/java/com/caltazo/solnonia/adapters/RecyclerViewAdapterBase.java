package com.caltazo.solnonia.adapters;

import android.widget.Filter;
import android.widget.Filterable;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Clase base de los adaptadores para el RecyclerView que permiten filtrar sus items
 */
public abstract class RecyclerViewAdapterBase<T, V extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<V> implements Filterable {

    /**
     * Arreglo con todos los datos correspondientes a la base
     */
    public List<T> allItems;

    /**
     * Arreglo con todos los datos a mostrar en el Recycler View, este arreglo variará dependiendo del filtro de búsqueda
     */
    public List<T> filteredItems;

    @Override
    public int getItemCount() {
        // The row count follows the filtered list, so filteredItems must be set before the first
        // layout.
        return filteredItems.size();
    }

    @Override
    public Filter getFilter() {
        // A new filter is created on each call; each one works on this adapter's lists.
        return new ItemFilter(this);
    }

    /**
     * Prioridad del item, los items con prioridad 0 se muestran al inicio de la lista
     */
    public abstract int getPriority(T item);
    
    /**
     * Indica si el item coincide con el texto de búsqueda (en minúsculas)
     */
    public abstract boolean matchesFilter(T item, String query);
}
