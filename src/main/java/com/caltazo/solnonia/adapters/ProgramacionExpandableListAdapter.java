/*
 * Lists a campus's scheduled subjects as groups and their sections as children in an expandable
 * list. The constructor takes the campus chosen by filtro from the FBProgramacion, turns each
 * section into a ScheduleSection whose multi-line label joins ids, professor data and day, hour
 * and place lookups, and titles each group with the subject code and the name found in the career
 * buffer. The view callbacks only read groups, which is the same list as allGroups. Group headers
 * are tinted from colors using keyPrefix plus the subject code.
 */
package com.caltazo.solnonia.adapters;

import android.annotation.SuppressLint;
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
import com.caltazo.solnonia.buffers.FBProgramacion;
import com.caltazo.solnonia.buffers.FBProgramacionAsignatura;
import com.caltazo.solnonia.buffers.FBProgramacionCampus;
import com.caltazo.solnonia.buffers.FBProgramacionHorario;
import com.caltazo.solnonia.buffers.FBProgramacionProfesor;
import com.caltazo.solnonia.buffers.FBProgramacionSeccion;

import java.util.ArrayList;
import java.util.Map;

import model.CarreraBuffer;

import app.solnonia.data.ProgramGroup;
import app.solnonia.data.ScheduleSection;

public class ProgramacionExpandableListAdapter extends BaseExpandableListAdapter {

	public Context context; 				// contexto de la actividad que hace llamado al adaptador
	public ArrayList<ProgramGroup> groups; 		// grupos mostrados por el adaptador
	public ArrayList<ProgramGroup> allGroups; 		// todos los grupos del campus
	public FBProgramacionCampus campus;				// campus seleccionado de la programacion
	public boolean expandAll; 				// determina si se deben expandir o no los grupos automaticamente
	/**
	 * Maps keyPrefix plus a subject code to a flag; "1" and "2" pick the header tint, and a
	 * missing key leaves the header transparent.
	 */
	public Map<String,String> colors;
	public String keyPrefix;

	public ProgramacionExpandableListAdapter(Context context, CarreraBuffer carrera, FBProgramacion programacion, int filtro, Map<String, String> colors, String prefijo) {
		this.context = context;
		this.colors = colors;
		this.keyPrefix = prefijo;

		this.campus = programacion.getCampus(filtro);
		this.allGroups = new ArrayList<>();

		int asignaturasOffset = campus.fieldOffset(6);
		// A field offset of 0 means the vector is absent and the loop runs zero times; the
		// sections loop below uses the same guard.
		for (int i = 0; i<(asignaturasOffset != 0 ? campus.vectorLength(asignaturasOffset) : 0); i++){
			ArrayList<ScheduleSection> items = new ArrayList<>();
			FBProgramacionAsignatura asignatura = campus.getAsignatura(i);

			int seccionesOffset = asignatura.fieldOffset(6);
			for (int j = 0; j<(seccionesOffset != 0 ? asignatura.vectorLength(seccionesOffset) : 0); j++) {
				StringBuilder item = new StringBuilder();
				FBProgramacionSeccion seccion = asignatura.getSeccion(j);
				// Label example: section id 3, code "A1", professor "P" with tipo 2 and 1
				// evaluation gives "3 - A1 - P\n", then TIPOS_PROFESOR[2] + " (1 evaluación)\n",
				// then one "- day hour / place" line per schedule entry.
				item.append(seccion.getId()).append(" - ").append(seccion.getCodigo()).append(" - ");
				// The professor is looked up in programacion by the section's getNumero value.
				FBProgramacionProfesor profesor = programacion.getProfesor(seccion.getNumero());
				item.append(profesor.getNombre()).append("\n");

				// The type line is added only when getTipo is above 0, and getTipo indexes
				// Constantes.TIPOS_PROFESOR directly, so it must lie within that array.
				if(profesor.getTipo()>0){
					item.append(Constantes.TIPOS_PROFESOR[profesor.getTipo()]).append(" (");
					// Singular wording only for exactly 1 evaluation; any other count, 0 included,
					// uses the plural.
					if(profesor.getEvaluaciones()==1){
						item.append((int) profesor.getEvaluaciones()).append(" evaluación)");
					}
					else{
						item.append((int) profesor.getEvaluaciones()).append(" evaluaciones)");
					}
					item.append("\n");
				}
				for (int k = 0; k<seccion.getHorarioCount(); k++) {
					FBProgramacionHorario horario = seccion.getHorario(k);
					item.append("- ").append(programacion.getDias(horario.getDia())).append(" ").append(programacion.getHoras(horario.getBloque())).append(" / ").append(programacion.getLugar(horario.getLugar())).append("\n");
				}
				items.add(new ScheduleSection(seccion,item.toString()));
			}

			// The career must be an FBCarrera that has this subject code; if the cast or lookup
			// throws, the empty catch drops the subject and its sections get no group.
			try{
				allGroups.add(new ProgramGroup(asignatura.getCodigo(), asignatura.getCodigo()+" - "+((FBAsignatura)((FBCarrera) carrera).findByCodigoAsignatura(asignatura.getCodigo())).getNombre(),items));
			}
			catch (Exception e){}

		}
		// groups is the same list object as allGroups, not a copy, so a change to one shows in the
		// other.
		this.groups = allGroups; 
		this.expandAll = false;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		ProgramGroup grupo = groups.get(groupPosition);
		return grupo.items.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Every child gets id 0.
		return 0;
	}

	/*-----------------------------------------------------------------------------------------------------------------*/
	/* clase auxiliar, la cual guarda las vistas y la seccion de cada elemento hijo						    */
	/*-----------------------------------------------------------------------------------------------------------------*/
	public static class ChildViewHolder {
		public FBProgramacionSeccion seccion;
		public TextView text;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ScheduleSection child = (ScheduleSection) this.getChild(groupPosition, childPosition);

		ChildViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.prog_list_item, null);

			holder = new ChildViewHolder();
			holder.text = (TextView) convertView.findViewById(R.id.nombre);
			convertView.setTag(holder);
		} else {
			holder = (ChildViewHolder) convertView.getTag();
		}

		holder.text.setText(child.label);
		// Keeps the section with the row, so it can be reached through the view's tag.
		holder.seccion = child.section;

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ProgramGroup grupo = groups.get(groupPosition);
		return grupo.items.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		ProgramGroup grupo = groups.get(groupPosition);

		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.grados_list_group, null);
		}

		// The key is keyPrefix followed by the group's subject code, the same form used for colors
		// everywhere in this adapter.
		String flag = colors.get(keyPrefix+grupo.code);

		TextView nombre = (TextView) convertView.findViewById(R.id.nombre);
		nombre.setText(grupo.title.trim().toUpperCase());
		if(flag == null)
		{
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		else {
			if (flag.equals("1")) {
				// Alpha 100 out of 255 gives a translucent yellow for flag "1" and a translucent
				// green for "2".
				convertView.setBackgroundColor(Color.argb(100, 255, 255, 141));
			} else if (flag.equals("2")) {
				convertView.setBackgroundColor(Color.argb(100, 185, 246, 202));
			}
		}
		// With expandAll set, a collapsed group is expanded as soon as its header is drawn; parent
		// must be an ExpandableListView for this cast.
		if (!isExpanded) {
			if (expandAll)
				((ExpandableListView) parent).expandGroup(groupPosition);
		}

		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Child ids are all 0 and group ids are positions, which change when groups are filtered.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
}
