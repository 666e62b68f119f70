/*
 * Lists where and when one course is offered, with one group per campus in an FBProgramacion. Each
 * group has one child per section of every course on that campus whose code equals the given code.
 * The constructor does all the work: it builds each section's label text once, resolves teacher,
 * day, hour and place indexes through the lookup tables on the FBProgramacion, and drops campuses
 * with no sections. visibleGroups is the same list object as allGroups and nothing here changes
 * it, so the getters read the lists as the constructor built them.
 */
package com.caltazo.solnonia.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.caltazo.solnonia.Constantes;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.buffers.FBProgramacion;
import com.caltazo.solnonia.buffers.FBProgramacionAsignatura;
import com.caltazo.solnonia.buffers.FBProgramacionCampus;
import com.caltazo.solnonia.buffers.FBProgramacionHorario;
import com.caltazo.solnonia.buffers.FBProgramacionProfesor;
import com.caltazo.solnonia.buffers.FBProgramacionSeccion;

import java.util.ArrayList;

import app.solnonia.data.ScheduleSection;
import app.solnonia.data.SubjectGroup;

public class AsignaturaProgramacionExpandableListAdapter extends BaseExpandableListAdapter {
	public Context context;
	public ArrayList<SubjectGroup> visibleGroups;
	public ArrayList<SubjectGroup> allGroups;

	public AsignaturaProgramacionExpandableListAdapter(Context context, String code,
			FBProgramacion programacion) {
		this.context = context;
		allGroups = new ArrayList<SubjectGroup>();
		for (int c = 0; c < programacion.getCampusCount(); c++) {
			FBProgramacionCampus campus = programacion.getCampus(c);
			ArrayList<ScheduleSection> items = new ArrayList<ScheduleSection>();
			int campusOffset;
			// The course count is read from field offset 6 of the campus table, and a zero offset
			// is treated as no list, giving zero iterations. Every course with a matching code
			// adds its sections, so more than one match adds more children.
			for (int a = 0; a < ((campusOffset = campus.fieldOffset(6)) != 0 ? campus.vectorLength(campusOffset) : 0); a++) {
				FBProgramacionAsignatura asignatura = campus.getAsignatura(a);
				if (asignatura.getCodigo().equals(code)) {
					int asignaturaOffset;
					// The same pattern applies to the course table: a zero offset at field 6 means
					// the course has no sections.
					for (int s = 0; s < ((asignaturaOffset = asignatura.fieldOffset(6)) != 0
							? asignatura.vectorLength(asignaturaOffset) : 0); s++) {
						StringBuilder sb = new StringBuilder();
						FBProgramacionSeccion section = asignatura.getSeccion(s);
						sb.append(section.getId());
						sb.append(" - ");
						sb.append(section.getCodigo());
						sb.append(" - ");
						// section.getNumero() indexes the shared teacher table on programacion.
						FBProgramacionProfesor personal = programacion.getProfesor(section
								.getNumero());
						sb.append(personal.getNombre());
						sb.append("\n");
						// The evaluation line appears only when the type is above 0. The evaluation
						// count is printed in singular when it is 1 and plural
						// otherwise.
						if (personal.getTipo() > 0) {
							// The type indexes Constantes.EVALUACIONES, so it must lie within that
							// array.
							sb.append(Constantes.EVALUACIONES[personal.getTipo()]);
							sb.append(" (");
							if (personal.getEvaluaciones() == 1) {
								sb.append((int) personal.getEvaluaciones() + " evaluación)");
							} else {
								sb.append((int) personal.getEvaluaciones() + " evaluaciones)");
							}
							sb.append("\n");
						}
						for (int e = 0; e < section.getHorarioCount(); e++) {
							FBProgramacionHorario h = section.getHorario(e);
							sb.append("- ");
							// Each schedule entry adds one line, "- day hours / place", with all
							// three resolved by index through programacion, and the label ends
							// with a newline.
							sb.append(programacion.getDias(h.getDia()));
							sb.append(" ");
							sb.append(programacion.getHoras(h.getBloque()));
							sb.append(" / ");
							sb.append(programacion.getLugar(h.getLugar()));
							sb.append("\n");
						}
						// The label is built once here, so getChildView only sets the text.
						items.add(new ScheduleSection(section, sb.toString()));
					}
				}
			}
			// Campuses with no section for the code are left out, and the campus name is trimmed
			// and upper-cased.
			if (items.size() != 0) {
				allGroups.add(new SubjectGroup(campus.getNombre().trim().toUpperCase(), items));
			}
		}
		this.visibleGroups = allGroups;
	}

	public static class ChildViewHolder {
		public TextView nameView;
		/**
		 * The holder keeps the section it shows, so code holding the row's tag can reach that
		 * section.
		 */
		public FBProgramacionSeccion section;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return visibleGroups.get(groupPosition).items.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// The section id serves as the child id, so ids stay stable across filtering.
		return visibleGroups.get(groupPosition).items.get(childPosition).section.getId();
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean lastChild,
			View convertView, ViewGroup parent) {
		ScheduleSection child = (ScheduleSection) getChild(groupPosition, childPosition);
		ChildViewHolder childViewHolder;
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.prog_list_item, null);
			childViewHolder = new ChildViewHolder();
			childViewHolder.nameView = (TextView) convertView.findViewById(R.id.nombre);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}
		childViewHolder.nameView.setText(child.label);
		childViewHolder.section = child.section;
		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return visibleGroups.get(groupPosition).items.size();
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
		SubjectGroup group = visibleGroups.get(groupPosition);

		// The group row has no holder, so the name view is looked up on every call.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.grados_list_group, null);
		}

		TextView nombre = (TextView) convertView.findViewById(R.id.nombre);
		nombre.setText(group.name);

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
