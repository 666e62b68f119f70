/*
 * Shows one subject of a career: onCreateView loads the career file named by the "carrera"
 * argument, finds the subject by the "asignatura" code, wires every view and listener, then calls
 * showAsignatura, which fills labels, status checkboxes, grade button and requisite groups.
 * Prev/next buttons and requisite clicks move to other subjects by calling showAsignatura again,
 * so it must stay re-entrant. Subject status lives in the shared estadosPorAsignatura map and the
 * app settings under prefijoKey + code. When the career enables "prog_doc" and its schedule file
 * exists, a second pager page lists sections, filtered by the search box, and clicking a section
 * opens a reused HTML dialog.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.text.HtmlCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltazo.solnonia.Constantes;
import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.adapters.AsignaturaProgramacionExpandableListAdapter;
import com.caltazo.solnonia.adapters.RequisitoExpandableListAdapter;
import com.caltazo.solnonia.buffers.FBAsignatura;
import com.caltazo.solnonia.buffers.FBAsignaturaDependiente;
import com.caltazo.solnonia.buffers.FBCiclo;
import com.caltazo.solnonia.buffers.FBProgramacion;
import com.caltazo.solnonia.buffers.FBProgramacionHorario;
import com.caltazo.solnonia.buffers.FBProgramacionProfesor;
import com.caltazo.solnonia.buffers.FBProgramacionSeccion;
import com.caltazo.solnonia.models.AsignaturaCalificacion;
import com.caltazo.solnonia.utils;
import com.google.android.material.tabs.TabLayout;

import app.solnonia.data.CareerReader;
import app.solnonia.data.SubjectGroup;
import app.solnonia.data.ScheduleSection;
import storage.DatabaseHelper;
import app.SubjectCancelListener;
import model.Asignatura;
import model.Ciclo;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

/**
 Display the details of the requested subject. 
*/
public class AsignaturaFragment extends MyBaseFragment {
	/**
	 * Set once in onCreateView and read by showAsignatura, the button handlers and the requisite
	 * click handler.
	 */
	public CareerReader carrera;
	public Asignatura asignatura;
	public FBProgramacion programacion;
	public FBProgramacionProfesor profesor;
	public FBProgramacionSeccion seccionSeleccionada;
	// estado of each asignatura, by settings key
	public Map<String, String> estadosPorAsignatura;
	
	/**
	 * True only when the career's "prog_doc" pair is "1" and the schedule file exists; it drives
	 * the page count, the search filter's data and whether showAsignatura fills progDocList.
	 */
	public boolean hasProgramacion;
	public AsignaturaPagerAdapter pagerAdapter;
	public String prefijoKey;
	public String asignaturaKey;
	public String calificacionKey;
	public AsignaturaCalificacion calificacion;
	public RequisitoExpandableListAdapter requisitoAdapter;
	public AsignaturaProgramacionExpandableListAdapter progDocAdapter;

	/**
	 * Zero-based index of the selected pager page, updated by onPageSelected; the search filter
	 * acts only while it is 1.
	 */
	public int currentPage = 0;	
	
	public View rootView;
	public ExpandableListView requisitosList;
	public ExpandableListView progDocList;
	public ViewPager viewPager;
	
	public TextView nombreLabel;
	public TextView carreraLabel;
	public TextView semestresLabel;
	public TextView creditosLabel;
	public TextView htLabel;
	public TextView hpLabel;
	public TextView pagingLabel;

	public Button prevButton;
	public Button nextButton;
	public Button editButton;
	
	public CheckBox cursandoCheckBox;
	public CheckBox cursadaCheckBox;
	
	/**
	 * Created on the first showInfo call and reused afterwards, so its button listeners are bound
	 * only once.
	 */
	public AlertDialog dialog; 
	
	// class to display the pages of the subject
	public class AsignaturaPagerAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			// if there is no schedules, then show one page only
			if(hasProgramacion) return 2;
			else return 1;
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}
		
		@Override
		public CharSequence getPageTitle(int position) {
			switch(position) {
				case 0: return getString(R.string.gl_descripcion);
				case 1: return getString(R.string.gl_programacion_docente);
			}
			return null;
		}
		
		/**
		 * Returns page views that already exist in the fragment layout instead of inflating new
		 * ones; with at most two pages and an offscreen limit of 2 both stay retained.
		 */
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			int id=0;

			switch (position) {
				case 0:  
					id = R.id.page_one;
					break;

				case 1:
					id = R.id.page_three;
					break;
			}

			return rootView.findViewById(id);
		}
	}
	
	/**
	 * Re-renders every part of the screen for asig; prev/next, requisite navigation and the grade
	 * dialog's dismiss all call it again. A null asig leaves the screen as it was.
	 */
	public final void showAsignatura(Asignatura asig, CareerReader car) {
		if(asig==null) {
			return;
		}
		
		this.asignatura = asig;
		
		// Both the title and the subtitle use the upper-cased short codes, e.g. a name "Calculo"
		// with code "ma101" becomes "Calculo (MA101)".
		String nombreCarrera = car.getShortName().toUpperCase();
		String nombreAsignatura = asig.getCodigo().toUpperCase();
		
		setTitle(getString(R.string.gl_asignatura) + " (" + nombreCarrera + ")");
		setSubtitle(asig.getNombre() + " (" + nombreAsignatura + ")" );

		// asignaturaKey must be refreshed on every call because the checkbox handlers save the
		// status under it for the subject now shown.
		asignaturaKey = prefijoKey + asig.getCodigo();

		// show data
		this.nombreLabel.setText(String.format("%s (%s)", asig.getNombre().toUpperCase(), nombreAsignatura));
		this.carreraLabel.setText(String.format("%s (%s)", car.getLongName().toUpperCase(), nombreCarrera));

		// "#.##" drops trailing zeros and keeps at most two decimals: 4.0 shows "4", 3.5 shows
		// "3.5", 2.333 shows "2.33".
		DecimalFormat df = new DecimalFormat("#.##");
		
		this.creditosLabel.setText(df.format(asig.getCreditos()));
		this.htLabel.setText(df.format(asig.getHorasTeoria()));
		this.hpLabel.setText(df.format(asig.getHorasPractica()));
		
		// compute paging
		this.pagingLabel.setText(String.format(Locale.US, getString(R.string.gl_lbl_paging),asig.getOrden(),car.getSubjectCount()));
		// next & prev buttons
		this.prevButton.setEnabled(asig.getOrden()>1);
		// Prev is disabled on the first subject (orden 1) and next on the last (orden equal to the
		// career's subject count).
		this.nextButton.setEnabled(asig.getOrden()<car.getSubjectCount());
		

		// The subject id encodes its ciclo as id / 1000, e.g. id 3012 belongs to ciclo 3; a
		// missing ciclo leaves the previous label text in place.
		Ciclo ciclo = car.getGroup(asig.getId()/1000);
		if(ciclo!=null) {
			String txt = ciclo.getNombre().toUpperCase();
			this.semestresLabel.setText(txt);
		}
		

		// show estado: cursada, cursando, etc
		calificacionKey = carrera.buildKeyWith(getApp().getUsuario(),"C") + asig.getCodigo();
		// The grade entry is read from the database under a key built with "C", separate from the
		// status keys built with "E" in prefijoKey.
		SolnoniaApp app = getApp();
		app.openDatabase();
		DatabaseHelper helper = app.dbHelper;
		app.openDatabase();
		String valor = helper.readEntry(app.database, calificacionKey);
		// The calificacion object is also handed to the grade dialog, so the dialog edits this
		// same entry.
		calificacion = new AsignaturaCalificacion(valor);
		
		// A null status means not marked, which includes keys that the checkbox handlers set back
		// to null.
		String estado = estadosPorAsignatura.get(asignaturaKey);
		if(estado==null) {
			this.cursandoCheckBox.setChecked(false);
			this.cursadaCheckBox.setChecked(false);
			this.editButton.setVisibility(View.INVISIBLE);
		} else {
			this.cursadaCheckBox.setChecked(estado.equals("2") );
			this.cursandoCheckBox.setChecked(estado.equals("1") );
			// Status "2" labels the button with the grade text, e.g. "Calificación: 17", or the
			// bare label when no grade is stored; any other non-null status gets the
			// schedules-and-notes label, which the edit handler checks.
			this.editButton.setText(estado.equals("2") ? getString(R.string.gl_calificacion) + (calificacion.grade == null|| calificacion.grade.isEmpty()? "": ": " + calificacion.grade):getString(R.string.gl_horarios_notas));
			this.editButton.setVisibility(View.VISIBLE);
		}
		
		// requisitos and subjects this one is requisito of
		TreeMap<String,List<Asignatura>> elements = new TreeMap<String,List<Asignatura>>();
		
		// has as requisitos
		if(asig.getPrerequisitoCount()>0 || asig.getCorrequisitoCount()>0) {
			// Prerequisites and corequisites share one group; codes that the career does not
			// resolve are skipped, and the group is added only when at least one subject was
			// found.
			List<Asignatura> list = new ArrayList<>();
			for(int i = 0; i< asig.getPrerequisitoCount(); i++) {
				Asignatura m = car.getCourse(asig.getPrerequisito(i));
				if(m!=null)
					list.add(m);
			}

			for(int i = 0; i< asig.getCorrequisitoCount(); i++) {
				Asignatura m = car.getCourse(asig.getCorrequisito(i));
				if(m!=null)
					list.add(m);
			}

			if(list.size()>0)
				elements.put("1) " + getString(R.string.gl_tiene_como_requisitos).toUpperCase(), list);
		}

		// requisito de
		if(asig.getDependienteCount()>0) {
			// Dependents are grouped by flag, with one header per distinct flag, created on the
			// first resolvable subject carrying that flag.
			HashMap<Short, String> ases_headers = new HashMap<Short, String>();
			List<Asignatura> asignaturas = new ArrayList<>();
			for(int i = 0; i< asig.getDependienteCount(); i++) {
				FBAsignaturaDependiente d = (FBAsignaturaDependiente)asig.getDependiente(i);
				Asignatura m = car.getCourse(d.getAsignaturaId());
				if(m!=null) {
					// put headers to groups
					if(!ases_headers.containsKey((short) d.getFlag())) {
						// Flag 0 gets a numbered header, "2) " when a requisites group already
						// exists and "1) " otherwise; any other flag gets the second header text
						// with the flag appended, e.g. flag 3 ends in "(3)".
						if((short) d.getFlag()==0) {
							ases_headers.put((short) d.getFlag(), (elements.size()>0?  "2) ": "1) ") + getString(R.string.gl_es_requisito_de).toUpperCase());
						} else {
							ases_headers.put((short) d.getFlag(), getString(R.string.gl_y_es_requisito_de).toUpperCase() + " (" + (short) d.getFlag() + ")");
						}
						// the subjects in this group
						elements.put(ases_headers.get((short) d.getFlag()),new ArrayList<Asignatura>());

					} 
					// Adds the subject to the list already registered under its flag's header.
					elements.get(ases_headers.get((short) d.getFlag())).add(m);
				}
			}
		}
		// The TreeMap orders the groups by header string, so the "1) " and "2) " prefixes keep the
		// requisites group ahead of the first dependents group.
		if(elements.size()>0) {
			requisitoAdapter = new RequisitoExpandableListAdapter(getContext(), elements, estadosPorAsignatura, prefijoKey);

			requisitosList.setAdapter(requisitoAdapter);
			// expand all groups
			for(int i=0; i < elements.size(); i++) {
				// Expands one group per map entry so every related subject is visible without
				// tapping.
				requisitosList.expandGroup(i);
			}
		
		
			// callback after any child is pressed
			requisitosList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
				@Override
				public boolean onChildClick(ExpandableListView elv, View view, int groupPosition, int childPosition, long id) {

					// get selected child subject
					FBAsignatura m = (FBAsignatura) requisitoAdapter.getChild(groupPosition, childPosition);
					
					// Clicking a related subject navigates with code 70, passing the career id and
					// the clicked subject's code.
					if(m!=null) {
						// go show the right subject details
						listener.navigateTo(70, new Object[] {carrera.getId(),m.getCodigo()}, true);
					}
					return false;
				}
				
			});
		} else {
			// With no related subjects an adapter built from nulls replaces the one left by the
			// previously shown subject.
			requisitosList.setAdapter(new RequisitoExpandableListAdapter(getContext(), null, null, null));
		}

		// show documented schedule of this subject

		if(!hasProgramacion) return;
		
		// prepare list for this asignatura
		progDocAdapter = new AsignaturaProgramacionExpandableListAdapter(getContext(), asig.getCodigo(), programacion);
		// A new adapter is built for each subject shown, which also resets any search filter to
		// that subject's sections.
		progDocList.setAdapter(progDocAdapter);
	}


	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		inflater.inflate(R.menu.menu_asignatura, menu);
		searchMenuItem =  menu.findItem(R.id.menuSearch);
		// The search action is shown only on the schedule page; onPageSelected keeps this in sync
		// when the user swipes.
		searchMenuItem.setVisible(currentPage>=1);
		SearchView sv = (SearchView)searchMenuItem.getActionView();
		sv.setQueryHint(getString(R.string.gl_query_hint));
		
		// While the query box has focus, navigation is disabled; losing focus re-enables it and
		// collapses the search view.
		sv.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// disable menu admin when focus
				listener.setNavigationEnabled(!hasFocus);
				if(!hasFocus) {
					// no focus - collapse searchview
					searchMenuItem.collapseActionView();
				}
			}
		});

		// filtering only applies to the docent schedule page
		sv.setOnQueryTextListener(new  SearchView.OnQueryTextListener() {

			@Override
			public boolean onQueryTextChange(String s) {
				// current page is  on zero base! scheudles page has index 1
				if(currentPage==1) {
					AsignaturaProgramacionExpandableListAdapter adapter = progDocAdapter;
					if(adapter!=null) {
						// Query and text are both lower-cased and stripped of accents, so
						// "Álgebra" matches "alge".
						String query = utils.stripAccents(s.toLowerCase());
						// An empty query restores the full group list itself rather than a copy.
						if(query.equals("")) {
							adapter.visibleGroups = adapter.allGroups;
						} else {
							// A group whose name matches is kept whole; otherwise a new group
							// keeps only its matching sections, e.g. query "lab" on group "Norte"
							// with sections "Lab 1" and "Teoria" yields "Norte" with only "Lab 1".
							adapter.visibleGroups = new ArrayList<>();
							for(SubjectGroup group : adapter.allGroups) {
								// whole group matches
								if(utils.stripAccents(group.name.toLowerCase()).contains(query)) {
									adapter.visibleGroups.add(group);
									continue;
								}
								// else keep only the matching items of the group
								ArrayList<ScheduleSection> items = new ArrayList<>();
								int size = group.items.size();
								for(int i=0; i<size; i++) {
									ScheduleSection item = group.items.get(i);
									if(utils.stripAccents(item.label.toLowerCase()).contains(query)) {
										items.add(item);
									}
								}
								// Groups with no matching section are dropped entirely.
								if(items.size()>0) {
									adapter.visibleGroups.add(new SubjectGroup(group.name, items));
								}
							}
						}
						adapter.notifyDataSetChanged();
					}
				}
				return false;
			}

			@Override
			public boolean onQueryTextSubmit(String s) {
				return false;
			}
			
		});

	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// The layout holds both pager pages, which is why the pager adapter can look them up in
		// rootView.
		rootView = inflater.inflate(R.layout.fragment_asignatura, container, false);
		homeAsUp = true;
		
		setupToolbar(rootView);

		// get carrera id from args
		Bundle bundle = getArguments();
		// getArguments() must carry the career id under "carrera" and the subject code under
		// "asignatura".
		int carreraId =  bundle.getInt("carrera");
		
		// load selected carrera
		File file = getApp().getJpegFile(String.valueOf(carreraId));
		
		// Without a readable career file the fragment navigates back and returns before any view
		// is wired or showAsignatura runs.
		carrera = CareerReader.openFile(file); 
		if(carrera==null){
			// no carrera!
			listener.onBackNavigation();
			return rootView;
		}
		
		// get selected asignatura
		String externalAsignatura = bundle.getString("asignatura");
		// An unknown code leaves asignatura null; showAsignatura then returns at once and the
		// prev/next handlers do nothing. The file variable is then reassigned to the schedule
		// file, which is loaded later when hasProgramacion is true.
		asignatura = carrera.getCourseByCode(externalAsignatura);
		
		// get prog_doc solnonia
		file = getApp().getJpegFile(carrera.getId() + "p");

		// check if this prefil has schedule feature and file is available
		hasProgramacion = carrera.findPair("prog_doc").equals("1") && file.exists();

		// key prefix of the user's estados
		prefijoKey = carrera.buildKeyWith(getApp().getUsuario(),"E");
		
		// show controls
		this.nombreLabel = (TextView) rootView.findViewById(R.id.lbl_nombre);
		this.carreraLabel = (TextView) rootView.findViewById(R.id.txt_carrera);
		this.semestresLabel = (TextView) rootView.findViewById(R.id.txt_semestres);
		this.creditosLabel = (TextView) rootView.findViewById(R.id.txt_creditos);
		this.htLabel = (TextView) rootView.findViewById(R.id.txt_ht);
		this.hpLabel = (TextView) rootView.findViewById(R.id.txt_hp);
		this.pagingLabel = (TextView) rootView.findViewById(R.id.txt_paging);

		this.cursadaCheckBox = (CheckBox) rootView.findViewById(R.id.cb_cursada);
		this.cursandoCheckBox = (CheckBox) rootView.findViewById(R.id.cb_cursando);
		// Loads every status setting whose key matches prefijoKey followed by "%"; prefijoKey has
		// to be set before this line and before showAsignatura builds asignaturaKey from it.
		estadosPorAsignatura = getApp().findSettings(prefijoKey + "%",null);
		
		this.requisitosList = (ExpandableListView) rootView.findViewById(R.id.ev_requisitos);
		this.prevButton = (Button) rootView.findViewById(R.id.btn_prev);
		this.prevButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(asignatura==null) return;
				
				// position code is ciclo * 1000 + index inside the ciclo
				int code = asignatura.getId();
				// Example: id 2005 gives cicloIndex 2 and index 5, the sixth subject of ciclo 2.
				int cicloIndex = code / 1000;
				int index = code - cicloIndex * 1000;
				Ciclo ciclo = carrera.getGroup(cicloIndex);
				Asignatura m;
				// At index 0 of ciclo 0 it stays on that first subject; at index 0 of a later
				// ciclo it jumps to the last subject of the previous ciclo, whose count minus one
				// is the last index.
				if(index==0) {
					if(cicloIndex==0) {
						m = ((FBCiclo)ciclo).getAsignatura(index);
					} else {
						// last subject of the previous ciclo
						cicloIndex--;
						Ciclo previous = carrera.getGroup(cicloIndex);
						int last = ((FBCiclo)carrera.getGroup(cicloIndex)).getAsignaturaCount() - 1;
						m = ((FBCiclo)previous).getAsignatura(last);
					}
				} else {
					index--;
					// Steps back one within the ciclo; if that lookup throws, the ciclo's first
					// subject is used instead.
					try {
						m = ((FBCiclo)ciclo).getAsignatura(index);
					} catch(Exception e) {
						m = ((FBCiclo)ciclo).getAsignatura(0);
					}
				}
				asignatura = m;
				if(asignatura==null) return;
				showAsignatura(asignatura, carrera);
			}
		});

		this.nextButton = (Button) rootView.findViewById(R.id.btn_next);
		this.nextButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(asignatura==null) return;
				
				// position code is ciclo * 1000 + index inside the ciclo
				int code = asignatura.getId();
				// Same id decoding as the prev button, e.g. 2005 is ciclo 2, index 5.
				int cicloIndex = code / 1000;
				int index = code - cicloIndex * 1000;
				FBCiclo ciclo = (FBCiclo) carrera.getGroup(cicloIndex);
				int count = ciclo.getAsignaturaCount();
				int nextIndex = index + 1;
				Asignatura m;
				// Past the ciclo's end it takes the first subject of the next ciclo, e.g. index 5
				// of a six-subject ciclo 2 moves to ciclo 3, index 0; when no next ciclo exists it
				// stays on the current subject.
				if(count <= nextIndex) {
					// first subject of the next ciclo, if any
					m = carrera.getCount() <= ++cicloIndex ? ciclo.getAsignatura(index) : ((FBCiclo) carrera.getGroup(cicloIndex)).getAsignatura(0);
				} else {
					try {
						m = ciclo.getAsignatura(nextIndex);
					} catch(Exception e) {
						m = ciclo.getAsignatura(0);
					}
				}
				asignatura = m;
				if(asignatura==null) return;
				showAsignatura(asignatura, carrera);
			}
		});
		

		this.editButton = (Button) rootView.findViewById(R.id.btn_edit);
		this.editButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				// The button text decides the action: any text other than the schedules-and-notes
				// label means the subject is marked as taken and opens the grade dialog.
				CharSequence txt = editButton.getText();
				// open calification
				if(!txt.equals(getString(R.string.gl_horarios_notas))) {
					AsignaturaCalificacionDialog frag = new AsignaturaCalificacionDialog();
					// set id and current values of calification fields
					frag.storageKey = calificacionKey;
					frag.gradeEntry = calificacion;
				
					// when the dialog is dismissed, refresh page!
					frag.dismissListener = new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dlgInterface) {
							showAsignatura(asignatura,carrera);		
						}
					};
					
					// The dialog cannot be cancelled, so it closes only through its own dismissal,
					// which then re-renders the screen and updates the grade shown on the button.
					frag.setCancelable(false);
					frag.show(getParentFragmentManager(), "crea-calificacion");
				
				} else {
					// open documented schedules - pass carrera id and asignatura code to show schedules if any
					listener.navigateTo(71, new Object[] {carrera.getId(), asignatura.getCodigo()}, false);
				}
			}
		});

		this.cursadaCheckBox.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The two checkboxes are mutually exclusive: checking one unchecks the other and
				// overwrites the stored status with "2" for taken; unchecking clears it in both
				// the map and the settings.
				if(cursadaCheckBox.isChecked()) {
					// show CALIFICACION button
					editButton.setText(getString(R.string.gl_calificacion));		
					editButton.setVisibility(View.VISIBLE);
					if(cursandoCheckBox.isChecked()) cursandoCheckBox.setChecked(false);
					// save state in list row
					estadosPorAsignatura.put(asignaturaKey, "2");
					// save user value
					getApp().saveSetting(asignaturaKey,"2");
				} else {
					// save state in list row
					estadosPorAsignatura.put(asignaturaKey, null);
					// remove user value
					getApp().saveSetting(asignaturaKey,null);
					editButton.setVisibility(View.INVISIBLE);
				}
			}
		});
		this.cursandoCheckBox.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Checking this one stores status "1", the other value showAsignatura reads, and
				// switches the edit button to the schedules-and-notes action.
				if(cursandoCheckBox.isChecked()) {
					// show HORARIOS & NOTAS button
					editButton.setText(getString(R.string.gl_horarios_notas));
					editButton.setVisibility(View.VISIBLE);
					if(cursadaCheckBox.isChecked()) cursadaCheckBox.setChecked(false);
					// save state in list
					estadosPorAsignatura.put(asignaturaKey, "1");
					// save user value
					getApp().saveSetting(asignaturaKey,"1");
				} else {
					// save state in list
					estadosPorAsignatura.put(asignaturaKey, null);
					// remove user value
					getApp().saveSetting(asignaturaKey,null);
					editButton.setVisibility(View.INVISIBLE);
				}
			}
		});
		
		// edit panel only for the carrera saved in the user settings
		String defaultValue=getApp().getCountryValue("carrera");
		if(defaultValue==null) defaultValue="";
		
		// The status and grade panel is hidden unless the stored "carrera" value equals this
		// career id as text; a missing value is treated as empty and so never matches.
		if(!defaultValue.equals(carrera.getId() + "")) {
			rootView.findViewById(R.id.editpanel).setVisibility(View.GONE);
		}
		
		pagerAdapter = new AsignaturaPagerAdapter();
		viewPager = (ViewPager) rootView.findViewById(R.id.container);
		viewPager.setAdapter(pagerAdapter);
		// A limit of 2 keeps both pages alive, since the adapter only hands back views already in
		// the layout.
		viewPager.setOffscreenPageLimit(2);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {
			}
			@Override
			public void onPageScrolled(int position, float offset, int offsetPixels) {
			}
			@Override
			public void onPageSelected(int position) {
				// Keeps currentPage in step with the pager so the search filter knows whether the
				// schedule page is showing.
				currentPage=position;
				// user swipe to current page
				if(searchMenuItem!=null) searchMenuItem.setVisible(position>=1);
			}
			
		});

		TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
		tabLayout.setupWithViewPager(viewPager);
		
		
		// get docent schedule 
		if(hasProgramacion) {
			// The schedule is loaded before showAsignatura runs, because showAsignatura passes it
			// to the list adapter.
			programacion = FBProgramacion.loadFromFile(file);

			// show page 3 data
			this.progDocList = (ExpandableListView) rootView.findViewById(R.id.elv_prog_doc);
			ViewGroup parent = progDocList;
			LayoutInflater layoutInflater = getLayoutInflater();
			ViewGroup header = (ViewGroup) layoutInflater.inflate(R.layout.prog_doc_header, parent,false);
			// The header row shows the schedule period above the section groups.
			progDocList.addHeaderView(header);
			TextView tv = (TextView) header.findViewById(R.id.txt_prog_doc);
			tv.setText(getString(R.string.gl_programacion_docente)+ ": " + programacion.getPeriodo());

			this.progDocList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

				@Override
				public boolean onChildClick(ExpandableListView elv, View view, int group, int positionDentro,
						long id) {

					// visibleGroups reflects the current search filter, so the campus name in the
					// dialog title comes from the filtered list.
					SubjectGroup sg = progDocAdapter.visibleGroups.get(group);
					
					AsignaturaProgramacionExpandableListAdapter.ChildViewHolder vh = (AsignaturaProgramacionExpandableListAdapter.ChildViewHolder) view.getTag();
					// The selected section and its teacher are kept in fields, which the dialog's
					// listeners built with this fragment can reach.
					seccionSeleccionada = vh.section;
					
					// get profesor from programacion
					profesor = programacion.getProfesor(seccionSeleccionada.getNumero());
					
					// create message body
					StringBuilder body = new StringBuilder();
					
					body.append("<br><b><u>" + getString(R.string.gl_asignatura).toUpperCase() + "</u></b><br>" + asignatura.getNombre().toUpperCase() + "<br>");
					body.append("<br><b><u>" + getString(R.string.gl_seccion).toUpperCase() + "</u></b><br>");
					body.append("ID" + ": " + vh.section.getId() + " - "+ getString(R.string.gl_numero)  + ": " + vh.section.getNumero() + "<br>");
					
					// docent name, titles
					body.append("<br><b><u>" + getString(R.string.gl_docente).toUpperCase() + "</u></b><br>" + (profesor.getNombre() + "<br>"));
					// docente tipo
					if(profesor.getTipo()>0) {
						// Tipo indexes Constantes.TIPOS_PROFESOR. A tipo of 0 adds no line.
						body.append(Constantes.TIPOS_PROFESOR[profesor.getTipo()] + " (");
						// The count of evaluations picks the singular label for exactly 1 and the
						// plural otherwise, e.g. "3 evaluaciones)".
						if(profesor.getEvaluaciones()==1)body.append(profesor.getEvaluaciones() + " " + getString(R.string.gl_evaluacion).toLowerCase() + ")");
						else body.append(profesor.getEvaluaciones() + " " + getString(R.string.gl_evaluacions).toLowerCase() + ")");
						
						body.append("<br>");
					}
						
					// horarios
					body.append("<br><b><u>" + getString(R.string.gl_horarios).toUpperCase() + "</u></b><br>");
					// Each schedule line is "- days hours / place", with each code resolved
					// through the schedule's tables.
					for(int h=0;h<vh.section.getHorarioCount();h++) {
						FBProgramacionHorario horario = vh.section.getHorario(h);
						
						// dias
						body.append("- ");
						body.append(programacion.getDias(horario.getDia()));
						// horas
						body.append(" ");
						body.append(programacion.getHoras(horario.getBloque()));
						// aula
						body.append(" / ");
						body.append(programacion.getLugar(horario.getLugar()));
						body.append("<br>");
					}
					
					// show alert/dialog activity
					showInfo(getString(R.string.gl_campus) + ": " + sg.name,body.toString());	
					return false;
				}
			});
		}
		
		// show and execute actions
		showAsignatura(asignatura,carrera);
		
		return rootView;
	}

	
	// display any info about docent_schedule
	private void showInfo(CharSequence title, String message) {
		Spanned text;
		// On API 24 and later the HTML goes through HtmlCompat with flag 0; older versions use the
		// single-argument Html.fromHtml.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			text = HtmlCompat.fromHtml(message, 0);
		} else {
			text = Html.fromHtml(message);
		}

		// if there was no dialog, create new dialog with add and close buttons
		if(dialog==null){
			dialog = new AlertDialog.Builder(getActivity())
					.setTitle(title)
					.setMessage(text)
					.setPositiveButton(getString(R.string.gl_add), new AsignaturaHorarioSaveListener(this))
					.setNegativeButton(R.string.gl_cerrar, new SubjectCancelListener(this))
					.create();
		}
		
		// Title and message are set again on each call because the reused dialog still holds the
		// previous section's text.
		dialog.setTitle(title);
		dialog.setMessage(text);
		dialog.show();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem mi) {
		// The toolbar's home (up) action navigates back; every other item is left to default
		// handling, since the method always returns false.
		switch (mi.getItemId()) {
			case android.R.id.home:
				listener.onBackNavigation();
				break;
		}
		return false;
	}



}
