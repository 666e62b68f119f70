/*
 * Shows an institution's locations in an expandable list, one group per entry of a location vector
 * read from the buffer. The constructor fills groups once; filter rebuilds visibleGroups from
 * groups, and every list callback reads visibleGroups, so the positions the list passes in refer
 * to the last filter result. Each group is a LocationList whose children are fetched with
 * getLocation and shown by name. With expandAll set, groups are expanded as their headers are
 * drawn.
 */
package com.caltazo.solnonia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.buffers.FBInstitucion;
import com.caltazo.solnonia.buffers.FBUbicacion;
import com.caltazo.solnonia.buffers.FBUbicacionItem;
import com.caltazo.solnonia.utils;

import java.util.ArrayList;
import java.util.Arrays;

import model.BufferSource;

import app.solnonia.data.LocationList;

public class MapaExpandableListAdapter extends BaseExpandableListAdapter {

	public Context context;
	/**
	 * Only filled in the constructor; filter reads it and rewrites visibleGroups instead of
	 * changing it.
	 */
	public ArrayList<LocationList> groups; 		// arreglo con todas las ubicaciones de la institucion
	public ArrayList<LocationList> visibleGroups; 	// arreglo con las ubicaciones visibles
	/**
	 * When true, getGroupView expands each collapsed group as it is drawn.
	 */
	public boolean expandAll;

	public MapaExpandableListAdapter(Context context, BufferSource buffer) {
		this.context = context;

		groups = new ArrayList<>();
		// The buffer must be an FBInstitucion or this cast throws ClassCastException. A field
		// offset of 0 means the vector is absent, and the loop then adds no groups.
		FBInstitucion institucion = (FBInstitucion) buffer;
		int ubicacionesOffset = institucion.fieldOffset(14);	// vector de ubicaciones de la institucion
		for (int i = 0; i < (ubicacionesOffset != 0 ? institucion.vectorLength(ubicacionesOffset) : 0); i++) {
			FBUbicacion ubicacion = new FBUbicacion();
			int offset = institucion.fieldOffset(14);
			if (offset != 0) {
				// Vector entries are 4 bytes apart; indirect turns the entry at vectorStart + i*4
				// into the position of that location's table, which reads from the institution's
				// buffer.
				ubicacion.position = institucion.indirect(institucion.vectorStart(offset) + i * 4);
				ubicacion.buffer = institucion.buffer;
			} else {
				ubicacion = null;
			}
			groups.add(new LocationList(ubicacion));
		}

		this.visibleGroups = new ArrayList<>();
		// Starts with every group visible, the same result an empty filter gives.
		this.visibleGroups.addAll(groups);
		this.expandAll = false;
	}

	/**
	 * An empty constraint restores all groups. Otherwise each group keeps only the locations whose
	 * name matches, case and accents ignored, and a group with none is dropped.
	 */
	public void filter(String constraint) {
		// constraint must not be null. The keyword and each name are lowercased and passed through
		// utils.stripAccents before the contains test.
		String keyword = utils.stripAccents(constraint.toLowerCase());
		visibleGroups.clear();
		for (LocationList group : groups) {
			// indexes collects matching child positions and copyOf trims it to count, so a group
			// of 5 with matches at 1 and 3 becomes a new LocationList over {1, 3} with the same
			// source.
			int[] indexes = new int[group.size()];
			int count = 0;
			for (int j = 0; j < group.size(); j++) {
				if (utils.stripAccents(((FBUbicacionItem) group.getLocation(j)).getNombre().toLowerCase()).contains(keyword))
					indexes[count++] = j;
			}
			if (keyword.equals(""))
				visibleGroups.add(group);
			else if (count > 0)
				visibleGroups.add(new LocationList(group.source, Arrays.copyOf(indexes, count)));
		}
		// Makes the list re-read group counts and views from the new visibleGroups.
		notifyDataSetChanged();
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return visibleGroups.get(groupPosition).getLocation(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/*-----------------------------------------------------------------------------------------------------------------*/
	/* clase auxiliar, la cual guarda las vistas de cada elemento hijo para reutilizarlas					    */
	/*-----------------------------------------------------------------------------------------------------------------*/
	public static class ChildViewHolder {
		public TextView nombre;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		
		FBUbicacionItem ubicacionItem = (FBUbicacionItem) visibleGroups.get(groupPosition).getLocation(childPosition);
		String nombre = "";

		// A null location shows an empty name.
		if (ubicacionItem != null) {
			nombre = ubicacionItem.getNombre();
		}
		
		MapaExpandableListAdapter.ChildViewHolder holder;
		
		// Inflates only when there is no recycled view; a recycled view carries its holder in its
		// tag, which avoids repeating findViewById.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(
					R.layout.asignatura_list_item, null);
			
			holder = new ChildViewHolder();
			holder.nombre = (TextView) convertView
					.findViewById(R.id.txt_nombre);
			convertView.setTag(holder);
		} else {
			holder = (MapaExpandableListAdapter.ChildViewHolder) convertView.getTag();
		}
		
		holder.nombre.setText(nombre);
		
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return visibleGroups.get(groupPosition).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return visibleGroups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return visibleGroups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.grados_list_group, null);
		}

		TextView nombre = (TextView) convertView.findViewById(R.id.nombre);
		FBUbicacion ubicacion = (FBUbicacion) visibleGroups.get(groupPosition).source;
		// A field offset of 0 means the name is absent, and the header text is set to null.
		int nombreOffset = ubicacion.fieldOffset(4);
		nombre.setText(nombreOffset != 0 ? ubicacion.readString(nombreOffset + ubicacion.position) : null);
		
		if (!isExpanded) {
			if (expandAll)
				((ExpandableListView) parent).expandGroup(groupPosition);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
