/*
 * Shows a career's courses as an expandable list, with one group per cycle read from the
 * CarreraBuffer and each course row built from the state, schedule and grade maps. The constructor
 * wraps every cycle in an IndexedCourseList and keeps two lists. allGroups stays fixed after
 * construction. visibleGroups is rebuilt from allGroups by filter, and every adapter getter reads
 * it. A row's state decides whether schedule or grade lines are appended and which background tint
 * the row gets. Callers may set percentages and expandAll after construction, and getGroupView
 * reads both each time it draws a group.
 */
package com.caltazo.solnonia.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.caltazo.solnonia.Constantes;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.buffers.FBAsignatura;
import com.caltazo.solnonia.buffers.FBCarrera;
import com.caltazo.solnonia.buffers.FBCiclo;
import com.caltazo.solnonia.models.AsignaturaCalificacion;
import com.caltazo.solnonia.models.AsignaturaHorario;
import com.caltazo.solnonia.utils;

import java.util.ArrayList;
import java.util.Map;

import model.Asignatura;
import model.CarreraBuffer;

import app.solnonia.data.IndexedCourseList;

public class AsignaturaExpandableListAdapter extends BaseExpandableListAdapter {
	public Context context;
	/**
	 * Every getter reads visibleGroups, and filter rebuilds it. allGroups keeps the unfiltered
	 * cycles built by the constructor.
	 */
	public ArrayList<IndexedCourseList> visibleGroups;
	public ArrayList<IndexedCourseList> allGroups;
	/**
	 * stateMap, scheduleMap and gradeMap are keyed by their own prefix plus either the course name
	 * or its code; getChildView chooses which one per course.
	 */
	public Map<String, String> stateMap;
	public Map<String, ArrayList<AsignaturaHorario>> scheduleMap;
	public Map<String, AsignaturaCalificacion> gradeMap;
	public String stateKeyPrefix;
	public String scheduleKeyPrefix;
	public String gradeKeyPrefix;
	/**
	 * When true, getGroupView expands each group that it draws while the group is collapsed.
	 */
	public boolean expandAll;
	/**
	 * Indexed by visible group position in getGroupView; when null, every group shows 0%.
	 */
	public float[] percentages;

	/**
	 * days[d] is the label printed for the day code Constantes.DAY_CODES[d].
	 */
	public String days[];

	public AsignaturaExpandableListAdapter(Context context, CarreraBuffer carreraBuffer,
			Map<String, String> stateMap, Map<String, ArrayList<AsignaturaHorario>> scheduleMap,
			Map<String, AsignaturaCalificacion> gradeMap, String stateKeyPrefix, String scheduleKeyPrefix,
			String gradeKeyPrefix, String days[]) {
		this.days = days;
		this.stateMap = stateMap;
		this.gradeMap = gradeMap;
		this.scheduleMap = scheduleMap;
		this.stateKeyPrefix = stateKeyPrefix;
		this.scheduleKeyPrefix = scheduleKeyPrefix;
		this.gradeKeyPrefix = gradeKeyPrefix;
		this.visibleGroups = new ArrayList<IndexedCourseList>();
		FBCarrera carrera = (FBCarrera) carreraBuffer;
		int groupCount = carrera.getCicloCount();
		// If reading a cycle throws, the loop ends, so only the cycles before it are kept.
		for (int g = 0; g < groupCount; g++) {
			try {
				FBCiclo ciclo = carrera.getCiclo(g);
				// A cycle shows only its title when its flag is 1, or when its flag is 2 and it
				// carries zero credits.
				boolean titleOnly = ciclo.getFlag() == 1;
				titleOnly = titleOnly
						|| (ciclo.getFlag() == 2 && ciclo.getPeso() == 0);
				visibleGroups.add(new IndexedCourseList(ciclo, titleOnly));
			} catch (Exception e) {
				break;
			}
		}
		this.context = context;
		allGroups = new ArrayList<IndexedCourseList>();
		// allGroups holds the same IndexedCourseList objects as visibleGroups, and filter never
		// changes it, so an empty constraint can restore the full list.
		allGroups.addAll(visibleGroups);
		expandAll = false;
	}

	/**
	 * The constraint must not be null. Lower-casing and stripping accents on both sides make the
	 * match ignore case and accents.
	 */
	public void filter(String constraint) {
		String keyword = utils.stripAccents(constraint.toLowerCase());
		visibleGroups.clear();
		if (keyword.equals("")) {
			visibleGroups.addAll(allGroups);
		} else {
			for (int i = 0; i < allGroups.size(); i++) {
				IndexedCourseList group = allGroups.get(i);
				ArrayList<Integer> indexes = new ArrayList<Integer>();
				for (int j = 0; j < group.getAsignaturaCount(); j++) {
					Asignatura c = group.getAsignatura(j);
					// A course matches on its name, on its cycle's name, or on its code; the code
					// is lower-cased but not accent-stripped. When the cycle name matches, every
					// course in that cycle is kept.
					if (utils.stripAccents(c.getNombre().toLowerCase()).contains(keyword)
							|| utils.stripAccents(group.getNombre().toLowerCase())
									.contains(keyword) || c.getCodigo().toLowerCase().contains(keyword)) {
						indexes.add(j);
					}
				}
				// Cycles with no match are dropped. For a cycle of five courses where courses 1
				// and 3 match, the array is {1, 3}, and getChildId uses it to report course 3 for
				// child 1.
				if (indexes.size() > 0) {
					int array[] = new int[indexes.size()];
					int k = 0;
					for (Integer element : indexes) {
						array[k++] = element.intValue();
					}
					// The filtered list wraps the unfiltered cycle from allGroups and keeps that
					// cycle's titleOnly setting.
					visibleGroups.add(new IndexedCourseList(group, group.titleOnly, array));
				}
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Cached on each row view through its tag. subjectCode is rewritten on every bind, so the tag
	 * names the course the row currently shows.
	 */
	public static class ChildViewHolder {
		public TextView nameView;
		public TextView creditsView;
		public String subjectCode;
	}

	public static class GroupViewHolder {
		public TextView nameView;
		public TextView creditsView;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return visibleGroups.get(groupPosition).getAsignatura(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The course's index in its cycle serves as the child id, so ids stay stable across
		// filtering.
		IndexedCourseList group = visibleGroups.get(groupPosition);
		return group.indexMap == null ? childPosition : group.indexMap[childPosition];
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean lastChild,
			View convertView, ViewGroup parent) {
		FBAsignatura child = (FBAsignatura) getChild(groupPosition, childPosition);
		ChildViewHolder childViewHolder;
		// A row is inflated only when no recycled view is passed; otherwise its holder is read
		// back from the tag.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.asignatura_list_item, null);
			childViewHolder = new ChildViewHolder();
			childViewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_nombre);
			childViewHolder.creditsView = (TextView) convertView.findViewById(R.id.txt_creditos);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		childViewHolder.subjectCode = child.getCodigo();

		byte flag = child.getFlag();
		AsignaturaCalificacion grade = null;
		ArrayList<AsignaturaHorario> schedule = null;

		String text = "";
		String state = "";

		// A code of exactly five characters with a dot at index 2 is looked up by course name,
		// shown by name alone and gets no grade. Any other code is looked up by code and shown as
		// "code - name".
		if (childViewHolder.subjectCode.length() == 5 && childViewHolder.subjectCode.charAt(2) == '.') {
			state = stateMap.get(stateKeyPrefix + child.getNombre());
			schedule = scheduleMap.get(scheduleKeyPrefix + child.getNombre());
			text = child.getNombre();
		} else {
			state = stateMap.get(stateKeyPrefix + child.getCodigo());
			grade = gradeMap.get(gradeKeyPrefix + child.getCodigo());
			schedule = scheduleMap.get(scheduleKeyPrefix + child.getCodigo());
			text = child.getCodigo() + " - " + child.getNombre();
		}

		// Zero credits leave the credit column blank.
		if (child.getCreditos() == 0) {
			childViewHolder.creditsView.setText("");
		} else {
			childViewHolder.creditsView.setText(child.getCreditos() + "");
		}

		// With no state entry the background is cleared, so a recycled row does not keep the
		// previous course's tint.
		if (state == null) {
			convertView.setBackgroundColor(0);
		} else if (state.equals("1")) {
			if (schedule != null) {
				for (int h = 0; h < schedule.size(); h++) {
					AsignaturaHorario item = schedule.get(h);
					// Only the first seven entries of Constantes.DAY_CODES and days are read, so both
					// need at least seven elements. Each day found in item.days adds its own line
					// to the text.
					for (int d = 0; d < 7; d++) {
						if (item.days != null && item.days.indexOf(Constantes.DAY_CODES[d]) >= 0) {
							// For example, an entry whose days hold the codes at positions 0 and 2
							// adds two lines, "- place / days[0] start - end" and the same with
							// days[2], with both times lower-cased.
							StringBuilder sb = new StringBuilder(text);
							sb.append("\n- ");
							sb.append(item.place);
							sb.append(" / ");
							sb.append(days[d]);
							sb.append(" ");
							sb.append(item.startTime.toLowerCase());
							sb.append(" - ");
							sb.append(item.endTime.toLowerCase());
							text = sb.toString();
						}
					}
				}
			}
			convertView.setBackgroundColor(Color.argb(100, 0xFF, 0xFF, 0x8D));
		} else if (state.equals("2")) {
			if (grade != null) {
				if (!grade.teacher.equals("") || !grade.section.equals("")
						|| !grade.period.equals("") || !grade.grade.equals("")
						|| !grade.evaluation.equals("")) {
					StringBuilder sb = new StringBuilder(text);
					sb.append("\n[ ");
					// grade.grade is written first without a check, so it is printed even when
					// empty.
					sb.append(grade.grade);
					if (!grade.teacher.equals("")) {
						sb.append(" | ");
						sb.append(grade.teacher);
					}
					if (!grade.evaluation.equals("")) {
						sb.append(" | ");
						// evaluation must parse to an integer that indexes
						// Constantes.EVALUACIONES; otherwise parseInt or the array access throws.
						sb.append(Constantes.EVALUACIONES[Integer.parseInt(grade.evaluation)]);
					}
					sb.append(" ]");
					text = sb.toString();
				}
			}
			convertView.setBackgroundColor(Color.argb(100, 0xB9, 0xF6, 0xCA));
		}

		childViewHolder.nameView.setText(text);
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// A position past the end yields zero children instead of throwing.
		if (visibleGroups.size() <= groupPosition) {
			return 0;
		} else {
			return visibleGroups.get(groupPosition).getAsignaturaCount();
		}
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
		IndexedCourseList group = visibleGroups.get(groupPosition);
		float count = 0;
		// When percentages is set, it needs an entry for every visible group position.
		if (percentages != null) {
			count = percentages[groupPosition];
		}
		GroupViewHolder groupViewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.asignatura_list_group, null);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.nameView = (TextView) convertView.findViewById(R.id.txt_nombre);
			groupViewHolder.creditsView = (TextView) convertView.findViewById(R.id.txt_creditos);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}
		// Groups with titleOnly set show only the title. The others show the percentage rounded
		// to a whole number, for example 66.7 shows as "(67%)".
		if (group.titleOnly) {
			groupViewHolder.nameView.setText(group.getNombre().toUpperCase());
		} else {
			groupViewHolder.nameView.setText(String.format("%s (%.0f%s)", group.getNombre()
					.toUpperCase(), count, "%"));
		}
		// A group weight of zero leaves the credit column blank.
		if (group.getPeso() == 0) {
			groupViewHolder.creditsView.setText("");
		} else {
			groupViewHolder.creditsView.setText(group.getPeso() + "");
		}
		// parent must be an ExpandableListView for this cast. Expanding here opens each group the
		// first time it is drawn while expandAll is true.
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
