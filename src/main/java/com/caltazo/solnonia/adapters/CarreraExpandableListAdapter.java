/*
 * Shows careers grouped under named categories and narrows them by a text search. The constructor
 * copies the given groups into two separate lists. allGroups is only read by filter, while
 * visibleGroups is rebuilt by filter and read by every getter. filter wraps each surviving group's
 * matching careers in a FilteredCarreraGroup, and notifyDataSetChanged makes the list redraw.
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
import com.caltazo.solnonia.utils;

import java.util.ArrayList;

import model.CarreraGroup;
import model.CarreraItem;
import model.FilteredCarreraGroup;

public class CarreraExpandableListAdapter extends BaseExpandableListAdapter {
	public Context context;
	public ArrayList<CarreraGroup> visibleGroups;
	public ArrayList<CarreraGroup> allGroups;
	public boolean expandAll;

	public CarreraExpandableListAdapter(Context context, ArrayList<? extends CarreraGroup> groups) {
		this.context = context;
		// Two separate lists are kept so that clearing visibleGroups in filter leaves allGroups
		// intact.
		visibleGroups = new ArrayList<CarreraGroup>();
		visibleGroups.addAll(groups);
		allGroups = new ArrayList<CarreraGroup>();
		allGroups.addAll(groups);
		expandAll = false;
	}

	/**
	 * An empty constraint restores all groups. Otherwise each group keeps only its matching
	 * careers, and a group with none is dropped. Case and accents are ignored. The constraint must
	 * not be null.
	 */
	public void filter(String constraint) {
		String keyword = utils.stripAccents(constraint.toLowerCase());
		visibleGroups.clear();
		if (keyword.equals("")) {
			visibleGroups.addAll(allGroups);
		} else {
			for (int i = 0; i < allGroups.size(); i++) {
				CarreraGroup group = allGroups.get(i);
				ArrayList<CarreraItem> children = new ArrayList<CarreraItem>();
				for (int j = 0; j < group.getCarreraCount(); j++) {
					CarreraItem c = group.getCarrera(j);
					// A career matches on its own name or on its group's name, so when the group
					// name matches, all its careers are kept. '&' becomes "y" before matching, so
					// a group named "A & B" matches the keyword "a y b".
					if (utils.stripAccents(c.getNombre().toLowerCase()).contains(keyword)
							|| utils.stripAccents(
									group.getNombre().toLowerCase().replace("&", "y")).contains(keyword)) {
						children.add(c);
					}
				}
				if (children.size() > 0) {
					FilteredCarreraGroup parentGroup = new FilteredCarreraGroup(group.getNombre(), children, null);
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
		return visibleGroups.get(groupPosition).getCarrera(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The career id serves as the child id, so ids stay stable across filtering.
		return visibleGroups.get(groupPosition).getCarrera(childPosition).getId();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean lastChild,
			View convertView, ViewGroup parent) {
		CarreraItem child = (CarreraItem) getChild(groupPosition, childPosition);
		ChildViewHolder childViewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.grados_list_item, null);
			childViewHolder = new ChildViewHolder();
			childViewHolder.nameView = (TextView) convertView.findViewById(R.id.nombre);
			childViewHolder.iconView = (ImageView) convertView.findViewById(R.id.icono);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		childViewHolder.nameView.setText(child.getNombre());
		// The icon shows only when the career's tipo is 1.
		childViewHolder.iconView.setVisibility(child.getTipo() == 1? View.VISIBLE : View.GONE);
		child.getId();
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return visibleGroups.get(groupPosition).getCarreraCount();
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
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
			ViewGroup parent) {
		CarreraGroup group = visibleGroups.get(groupPosition);
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.grados_list_group, null);
		}
		TextView nombre = (TextView) convertView.findViewById(R.id.nombre);
		// The group name is trimmed and upper-cased only for display; filter matches against the
		// stored name.
		nombre.setText(group.getNombre().trim().toUpperCase());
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
