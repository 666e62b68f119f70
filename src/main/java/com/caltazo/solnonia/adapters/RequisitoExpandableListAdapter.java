/*
 * Shows a map of group keys to subject lists as an expandable list: each key is a header and each
 * subject a child row with name, credits and an optional background tint. groupKeys is copied from
 * the map's key set in the constructor, so group order follows that set's iteration order, and
 * keys added to the map later are not shown. Child rows take their tint from colors, looked up
 * with keyPrefix plus either the subject code or its name.
 */
package com.caltazo.solnonia.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.buffers.FBAsignatura;

import java.util.List;
import java.util.Map;

import model.Asignatura;

public class RequisitoExpandableListAdapter extends BaseExpandableListAdapter {

	public Context context;
	public Map<String,String> colors;
	public String[] groupKeys;
	public Map<String,List<Asignatura>> childrenByKey;
	public String keyPrefix;

	// constructor de la clase, las claves del mapa se usan como grupos
	public RequisitoExpandableListAdapter(Context context, Map<String,List<Asignatura>> children, Map<String, String> colors, String prefijo) {
		this.context = context;
		// With a null map every field but context stays null and getGroupCount returns 0, so the
		// list shows nothing.
		if(children != null){
			groupKeys = children.keySet().toArray(new String[children.size()]);
			keyPrefix = prefijo;
			this.colors = colors;
			childrenByKey = children;
		}
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		String groupKey = groupKeys[groupPosition];
		// Each key in groupKeys must still map to a list in childrenByKey; a missing key would
		// make this lookup return null.
		List children = childrenByKey.get(groupKey);

		return children.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/*-----------------------------------------------------------------------------------------------------------------*/
	/* clase auxiliar, la cual guarda las vistas de cada elemento hijo para reutilizarlas					    */
	/*-----------------------------------------------------------------------------------------------------------------*/
	public static class ChildViewHolder {
		public TextView name;
		public TextView credits;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		// Children must be FBAsignatura instances even though the map is typed with Asignatura. A
		// null child gives empty texts and, with flag left null, no tint.
		final FBAsignatura child = (FBAsignatura) this.getChild(groupPosition, childPosition);
		String nombre = "", creditos = "", codigo = "";

		String flag = null;
		String opt = "";

		if(child != null) {
			nombre = child.getNombre();
			codigo = child.getCodigo();
			creditos = child.getCreditos() + "";
			if(colors!=null){
				flag = colors.get(keyPrefix+child.getCodigo());
			}
			// A getFlag value above 1 appends " (opt)" to the shown name.
			if(child.getFlag()>1){
				opt = " (opt)";
			}
		}

		RequisitoExpandableListAdapter.ChildViewHolder holder;

		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.asignatura_list_item, null);

			holder = new RequisitoExpandableListAdapter.ChildViewHolder();
			holder.name = (TextView) convertView.findViewById(R.id.txt_nombre);
			holder.credits = (TextView) convertView.findViewById(R.id.txt_creditos);

			convertView.setTag(holder);
		} else {
			holder = (RequisitoExpandableListAdapter.ChildViewHolder) convertView.getTag();
		}

		// Codes like "12.34" (length 5 with '.' at index 2) show only the name, and the color key
		// then uses the name instead of the code; any other code shows as "code - name".
		if (codigo.length() == 5 && codigo.charAt(2)=='.') { 			// codigo con forma XX.XX: mostrar solo el nombre
			if(colors!=null){
				flag = colors.get(keyPrefix+nombre);
			}
			holder.name.setText(nombre+opt);
		} else { 										// mostrar el nombre con el codigo
			holder.name.setText(codigo + " - " + nombre+opt);
		}
		holder.credits.setText(creditos);

		// A null flag clears the tint; "1" and "2" set translucent yellow and green at alpha 100.
		if(flag == null)
		{
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		else {
			if (flag.equals("1")) {
				convertView.setBackgroundColor(Color.argb(100, 255, 255, 141));
			} else if (flag.equals("2")) {
				convertView.setBackgroundColor(Color.argb(100, 185, 246, 202));
			}
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {

		String groupKey = groupKeys[groupPosition];
		List<Asignatura> children = childrenByKey.get(groupKey);
		return children.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groupKeys[groupPosition];
	}

	@Override
	public int getGroupCount() {
		// groupKeys is null only when the constructor received a null map.
		return groupKeys == null ? 0 : groupKeys.length;
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		String groupKey = groupKeys[groupPosition];
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.grados_list_group, null);
		}

		TextView nombre = (TextView) convertView.findViewById(R.id.nombre);
		// The header shows the raw map key.
		nombre.setText(groupKey);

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
