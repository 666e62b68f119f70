/*
 * Shows institutions grouped under career names and narrows them by a text search. Each group is a
 * CareerInstitutions holding a name and an array of FBInstitucionCarrera. The constructor copies
 * the given groups into two separate lists. filter rebuilds visibleGroups from allGroups as new
 * CareerInstitutions holding only the matching institutions, and every getter reads visibleGroups.
 * expandAll, set by the caller, makes getGroupView expand each group it draws while collapsed.
 */
package com.caltazo.solnonia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.buffers.FBInstitucionCarrera;
import com.caltazo.solnonia.utils;

import java.util.ArrayList;

import app.solnonia.data.CareerInstitutions;

public class CategoriaCarreraExpandableListAdapter extends
		BaseExpandableListAdapter {
	public Context context;
	public ArrayList<CareerInstitutions> visibleGroups;
	public ArrayList<CareerInstitutions> allGroups;
	public boolean expandAll;

	public CategoriaCarreraExpandableListAdapter(Context context,
			ArrayList<CareerInstitutions> groups) {
		this.context = context;
		// Separate lists are kept so that clearing visibleGroups in filter leaves allGroups
		// intact. groups must not be null, since its size is read.
		visibleGroups = new ArrayList<CareerInstitutions>();
		allGroups = new ArrayList<CareerInstitutions>();
		if (groups.size() > 0) {
			visibleGroups.addAll(groups);
			allGroups.addAll(groups);
		}
		expandAll = false;
	}

	/**
	 * An empty constraint restores all groups. Otherwise each group keeps only the institutions
	 * that match, and a group with none is dropped. Case and accents are ignored. The constraint
	 * must not be null.
	 */
	public void filter(String constraint) {
		String keyword = utils.stripAccents(constraint.toLowerCase());
		visibleGroups.clear();
		if (keyword.isEmpty()) {
			visibleGroups.addAll(allGroups);
		} else {
			for (CareerInstitutions group : allGroups) {
				ArrayList<FBInstitucionCarrera> children = new ArrayList<FBInstitucionCarrera>();
				for (int j = 0; j < group.institutions.length; j++) {
					FBInstitucionCarrera c = group.institutions[j];
					// An institution matches on its own name or on its group's name, so a matching
					// group name keeps every institution in it. '&' becomes "y" first, so a group
					// named "A & B" matches "a y b".
					if (utils.stripAccents(c.getNombre().toLowerCase()).contains(
							keyword)
							|| utils.stripAccents(
									group.name.toLowerCase().replace("&", "y"))
									.contains(keyword)) {
						children.add(c);
					}
				}
				if (children.size() > 0) {
					// The matches are copied into an array sized exactly to them, because
					// CareerInstitutions holds an array.
					FBInstitucionCarrera[] array = new FBInstitucionCarrera[children.size()];
					children.toArray(array);
					CareerInstitutions parentGroup = new CareerInstitutions(group.name, array);
					visibleGroups.add(parentGroup);
				}
			}
		}
		notifyDataSetChanged();
	}

	public static class ChildViewHolder {
		public TextView nameView;
		public ImageView iconView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// childPosition indexes the group's institutions array directly, so it must be below that
		// array's length.
		return visibleGroups.get(groupPosition).institutions[childPosition];
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The institution id serves as the child id, so ids stay stable across filtering.
		return visibleGroups.get(groupPosition).institutions[childPosition].getId();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean lastChild, View convertView, ViewGroup parent) {
		FBInstitucionCarrera child = (FBInstitucionCarrera) getChild(
				groupPosition, childPosition);
		ChildViewHolder childViewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.grados_list_item, null);
			childViewHolder = new ChildViewHolder();
			childViewHolder.nameView = (TextView) convertView
					.findViewById(R.id.nombre);
			childViewHolder.iconView = (ImageView) convertView
					.findViewById(R.id.icono);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		childViewHolder.nameView.setText(child.getNombre());
		// The icon shows only when the institution's tipo is 1.
		childViewHolder.iconView
				.setVisibility(child.getTipo() == 1 ? View.VISIBLE : View.GONE);
		child.getId();
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return visibleGroups.get(groupPosition).institutions.length;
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
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		CareerInstitutions group = visibleGroups.get(groupPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.grados_list_group, null);
		}
		TextView nombre = (TextView) convertView.findViewById(R.id.nombre);
		// The group name is trimmed and upper-cased only for display; filter matches against the
		// stored name.
		nombre.setText(group.name.trim().toUpperCase());
		// parent must be an ExpandableListView for this cast. Each group opens the first time it
		// is drawn while expandAll is true.
		if (!isExpanded && expandAll) {
			ExpandableListView mExpandableListView = (ExpandableListView) parent;
			mExpandableListView.expandGroup(groupPosition);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

}
