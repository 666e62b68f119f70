/*
 * Shows one career's study plan from a cached reader file, tracks the user's status for each
 * subject, and, when one exists, the teaching schedule by campus, across up to four ViewPager
 * tabs. onCreateView opens the reader and loads the user's stored statuses, hours and grades under
 * per-user key prefixes. It then fills the description page, builds the subject and schedule
 * adapters and wires every click, edit and dialog listener. Status changes land in statusMap,
 * which is also handed to both adapters, and each change calls refreshProgress to recompute the
 * per-level and overall percentages. The menu search filters whichever list the current tab shows.
 * onCreateView must finish before any callback runs, since they all read the views and maps it
 * assigns.
 */
package com.caltazo.solnonia.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.caltazo.solnonia.Constantes;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.adapters.AsignaturaExpandableListAdapter;
import com.caltazo.solnonia.adapters.ProgramacionExpandableListAdapter;
import com.caltazo.solnonia.buffers.FBAsignatura;
import com.caltazo.solnonia.buffers.FBCarrera;
import com.caltazo.solnonia.buffers.FBCiclo;
import com.caltazo.solnonia.buffers.FBProgramacion;
import com.caltazo.solnonia.buffers.FBProgramacionHorario;
import com.caltazo.solnonia.buffers.FBProgramacionProfesor;
import com.caltazo.solnonia.buffers.FBProgramacionSeccion;
import com.caltazo.solnonia.models.AsignaturaCalificacion;
import com.caltazo.solnonia.models.AsignaturaHorario;
import com.caltazo.solnonia.models.AvanceCarrera;
import com.caltazo.solnonia.utils;
import com.google.android.material.tabs.TabLayout;

import app.CareerCancelListener;
import app.solnonia.data.CareerReader;
import app.solnonia.data.ProgramGroup;
import app.solnonia.data.ScheduleSection;
import model.Asignatura;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Views, the career reader, per-user maps and selection state are kept in public fields so the
 * nested pager adapter, the anonymous listeners and the dialog listeners, which are given this
 * fragment, can all reach them.
 */
public class CarreraFragment extends MyBaseFragment {

    /**
     * title is the toolbar text that refreshProgress extends with the overall percentage.
     * careerCode is the user's own career code read from a country setting, not the code of the
     * career on screen. selectedCampus is the chosen campus name, or "" while the placeholder
     * entry is selected.
     */
    public String title,
            careerCode,
            selectedCampus;
    public View rootView;
    /**
     * Null when the requested code is rejected or its file cannot be opened; every later step
     * assumes it is set.
     */
    public CareerReader career;
    public ImageButton saveButton, editButton, eraseButton, cancelEditButton;
    public ExpandableListView subjectListView;
    public ExpandableListView progDocListView;
    public AsignaturaExpandableListAdapter subjectAdapter;
    public ProgramacionExpandableListAdapter scheduleAdapter;
    public AlertDialog scheduleDialog;
    /**
     * Maps an enrollment key to "1" (active), "2" (completed) or null (no status); cleared entries
     * are stored as null rather than removed.
     */
    public Map<String, String> statusMap;
    /**
     * Built once in onCreateView by parsing the stored hour and grade strings, then handed to the
     * subject adapter.
     */
    public Map<String, ArrayList<AsignaturaHorario>> scheduleMap;
    public Map<String, AsignaturaCalificacion> gradesMap;
    /**
     * Created fresh each time editing starts and filled by edit-mode clicks and the erase action;
     * Save writes it with saveAll, so it stays null until the first edit.
     */
    public Map<String, String> pendingEditsMap;
    public TextView mandatoryCreditsText, optionalCreditsText, progressText, progressDoneText, progressCurrentText, progressDonePercentText, progressCurrentPercentText, subjectsCountText, electivesCountText, creditsLabel, subjectsLabel;
    public ProgressBar coursesProgressBar, creditsProgressBar;
    /**
     * Per-user key prefixes built with the letters "E", "H" and "C"; a settings key is a prefix
     * followed by a subject identifier.
     */
    public String gradeKeyPrefix, enrollmentKeyPrefix, hourKeyPrefix;
    /**
     * While true, child clicks change a subject's status instead of opening it, and long-clicks
     * are ignored.
     */
    public boolean editing = false;
    /**
     * True when the user's stored career code equals this career's id; only then do the edit
     * controls appear and the title show the overall percentage.
     */
    public boolean isOwnCareer = false;
    /**
     * These four flags decide how many tabs CarreraPagerAdapter reports and which page sits at
     * each position.
     */
    public boolean hasProgDoc = false;
    public boolean progDocLoaded = false;
    public boolean hasOriginalDoc = false;
    public boolean hasGradePlan = false;
    /**
     * Loaded from the cached schedule file; the three selection fields are set on each schedule
     * child click, before the section dialog is shown.
     */
    public FBProgramacion programacion;
    public FBProgramacionProfesor selectedTeacher;
    public FBProgramacionSeccion selectedSection;
    public ProgramGroup selectedGroup;

    /**
     * View id of the visible tab, set by onPageSelected; it stays 0 until the first page-change
     * event, so the search filters nothing before then.
     */
    public int currentPageId = 0;
    public CarreraPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public Spinner campusSpinner;
    public WebView webView;
    public ViewGroup progressSectionView;
    public ViewGroup progDocHeaderView;
    /**
     * True when the user's own code shares its leading digits with this career; only then is the
     * progress block shown and toggled by search.
     */
    public boolean hasProgressSection = false;

    /**
     * Inflates the menu and connects the search field to the subject-plan or schedule list,
     * depending on the current tab.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_mi_solnonia, menu);

        searchMenuItem = menu.findItem(R.id.menuSearch);
        // At creation the item shows on the subject page or whenever a schedule is loaded;
        // onPageSelected later applies a stricter rule that requires the schedule tab itself.
        searchMenuItem.setVisible(currentPageId == R.id.page_program || progDocLoaded);

        final SearchView searchView = (SearchView) searchMenuItem.getActionView();
        searchView.setQueryHint(getString(R.string.gl_query_hint));
        // Navigation is disabled while the search field has focus. Losing focus re-enables it and
        // collapses the search action view.
        searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                listener.setNavigationEnabled(!hasFocus);
                if (!hasFocus) {
                    searchMenuItem.collapseActionView();
                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Any non-empty query hides the progress block so results sit at the top of the
                // list, and clearing the query shows it again. It is touched only when the block
                // was enabled at creation.
                if (hasProgressSection) {
                    progressSectionView.findViewById(R.id.progress_section).setVisibility((newText.equals("")) ? View.VISIBLE : View.GONE);
                }

                if (currentPageId == R.id.page_program) {
                    if (subjectAdapter != null) {
                        // Stores the query under "Carrera" so that onCreateView reapplies it when
                        // the fragment is rebuilt.
                        getApp().putValue("Carrera", newText);
                        subjectAdapter.expandAll = !newText.equals("");
                        subjectAdapter.filter(newText);

                    }
                } else if (currentPageId == R.id.page_prog_doc) {
                    if (scheduleAdapter != null) {
                        scheduleAdapter.expandAll = !newText.equals("");
                        // The query is lowercased and passed through utils.stripAccents, and
                        // titles and labels go through the same steps, so both sides are compared
                        // in the same form.
                        String query = utils.stripAccents(newText.toLowerCase());
                        // An empty query restores the unfiltered list by pointing groups back at
                        // allGroups.
                        if (query.equals("")) {
                            scheduleAdapter.groups = scheduleAdapter.allGroups;
                        } else {
                            // keep whole groups whose name matches, otherwise only the matching sections
                            scheduleAdapter.groups = new ArrayList<>();
                            // Example: for query "lab", a group titled "Lab" is kept whole. A
                            // group titled "Fisica" with sections "Lab A" and "Teoria" becomes a
                            // new group holding only "Lab A". A group with no match is dropped.
                            for (ProgramGroup group : scheduleAdapter.allGroups) {
                                if (utils.stripAccents(group.title.toLowerCase()).contains(query)) {
                                    scheduleAdapter.groups.add(group);
                                    continue;
                                }
                                ArrayList<ScheduleSection> matches = new ArrayList<>();
                                int size = group.items.size();
                                for (int i = 0; i < size; i++) {
                                    ScheduleSection section = group.items.get(i);
                                    if (utils.stripAccents(section.label.toLowerCase()).contains(query)) {
                                        matches.add(section);
                                    }
                                }
                                if (matches.size() > 0) {
                                    // A new ProgramGroup carries only the matching sections,
                                    // leaving the group in allGroups untouched for later queries.
                                    scheduleAdapter.groups.add(new ProgramGroup(group.code, group.title, matches));
                                }
                            }
                        }
                        scheduleAdapter.notifyDataSetChanged();
                    }
                }
                // Returning false leaves SearchView's default handling in place; filtering happens
                // entirely on text change.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting adds nothing, because the list was already filtered while typing.
                return false;
            }
        });
    }

    /**
     * Builds the whole screen: it loads the career, fills every tab and wires all listeners, then
     * computes the initial progress and expands every group.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                    Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_carrera, container, false);
        setupToolbar(rootView);

        // This local int hides the String field of the same name; the field is assigned later from
        // settings through this.careerCode.
        int careerCode = getArguments().getInt("carrera");

        // Codes whose quotient by 10000 is 2000 or more get no reader. For example, 20000000 /
        // 10000 = 2000 is rejected, while 19990000 / 10000 = 1999 is opened from the cached file
        // named by the code.
        if (careerCode / 10000 >= 2000) {
            career = null;
        } else {
            career = CareerReader.openFile(getApp().getJpegFile("" + careerCode));
        }

        // Without a reader the fragment navigates back and returns at once. Nothing below runs, so
        // the views, adapters and maps stay null.
        if (career == null) {
            listener.onBackNavigation();
            return rootView;
        }
        // The subject-plan tab exists only when the reader has at least one group; the
        // original-document tab needs a non-empty plan URL.
        hasGradePlan = career.getCount() > 0;
        hasOriginalDoc = career.getPlanUrl() != null && !career.getPlanUrl().equals("");
        enrollmentKeyPrefix = career.buildKeyWith(getApp().getUsuario(), "E");
        hourKeyPrefix = career.buildKeyWith(getApp().getUsuario(), "H");
        gradeKeyPrefix = career.buildKeyWith(getApp().getUsuario(), "C");
        // Each map holds every stored setting that matches its prefix pattern, so statuses, hours
        // and grades are loaded for this user and career only.
        statusMap = getApp().findSettings(enrollmentKeyPrefix + "%", null);
        Map<String, String> rawHoursMap = getApp().findSettings(hourKeyPrefix + "%", null);
        Map<String, String> rawGradesMap = getApp().findSettings(gradeKeyPrefix + "%", null);

        gradesMap = new HashMap<>();
        scheduleMap = new HashMap<>();

        // Stored hours are parsed into lists with AsignaturaHorario.parseList, and stored grades
        // are wrapped in AsignaturaCalificacion, both keyed by the full setting key.
        for (Map.Entry<String, String> o : rawHoursMap.entrySet()) {
            scheduleMap.put(o.getKey(), AsignaturaHorario.parseList(o.getValue()));
        }

        for (Map.Entry<String, String> o : rawGradesMap.entrySet()) {
            gradesMap.put(o.getKey(), new AsignaturaCalificacion(o.getValue()));
        }

        this.careerCode = getApp().getCountryValueOr("carrera", "");
        // The reader's "prog_doc" pair must equal "1" for the schedule tab to exist; the call's
        // result is compared directly, so it must not be null.
        hasProgDoc = career.findPair("prog_doc").equals("1");

        // The stored code string is compared with the numeric id turned into a string. A match
        // marks the career as the user's own and switches to the personal title.
        if (this.careerCode.equals(career.getId() + "")) {
            isOwnCareer = true;
            title = getString(R.string.gl_mi_solnonia);
        } else {
            // Degree types other than "G", "P" or "T" match no case and leave title null.
            switch (career.getDegreeType()) {
                case "G":
                    title = getString(R.string.gl_grado) + ": " + career.getShortName().toUpperCase();
                    break;
                case "P":
                    title = getString(R.string.gl_posgrado) + ": " + career.getShortName().toUpperCase();
                    break;
                case "T":
                    title = getString(R.string.gl_tecnico) + ": " + career.getShortName().toUpperCase();
                    break;
            }
        }

        // Any failure while setting the title or subtitle is swallowed so the screen still builds.
        try {
            setTitle(title);
            if (this.isOwnCareer) {
                setSubtitle(career.getShortName().toUpperCase() + ": " + career.getLongName());
            } else {
                setSubtitle(career.getLongName());
            }
        } catch (Exception e) {
        }

        pagerAdapter = new CarreraPagerAdapter();
        viewPager = (ViewPager) rootView.findViewById(R.id.container);
        viewPager.setAdapter(pagerAdapter);
        // There are at most four pages, so a limit of 3 keeps every page alive. That matters
        // because the adapter defines no destroyItem and returns views already inside rootView.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {

            }

            @Override
            public void onPageSelected(int position) {
                // instantiateItem here only looks up an existing child of rootView and adds
                // nothing, so calling it just yields the page's view id.
                currentPageId = ((View) pagerAdapter.instantiateItem(viewPager, position)).getId();

                if (searchMenuItem != null) {
                    // On a page change the search item shows on the subject-plan tab, or on the
                    // schedule tab once a schedule file is loaded.
                    searchMenuItem.setVisible(currentPageId == R.id.page_program || (currentPageId == R.id.page_prog_doc && progDocLoaded));
                }

                // Reapplies the campus spinner's current selection and redraws it whenever the
                // page changes, once the schedule list exists.
                if (progDocLoaded && progDocListView != null) {
                    campusSpinner.setSelection(campusSpinner.getSelectedItemPosition());
                    campusSpinner.invalidate();
                }
            }

            @Override
            public void onPageScrolled(int state, float positionOffset, int positionOffsetPixels) {

            }
        });
        campusSpinner = (Spinner) rootView.findViewById(R.id.categoria1);

        TabLayout tabLayout = (TabLayout) rootView.findViewById(R.id.tabs);
        // Tab captions come from CarreraPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(viewPager);

        creditsLabel = (TextView) rootView.findViewById(R.id.lbl_creditos);
        subjectsLabel = (TextView) rootView.findViewById(R.id.lbl_asignaturas);

        TextView universityLabel = (TextView) rootView.findViewById(R.id.lbl_institucion);
        // fields read straight from the career's flatbuffer table
        FBCarrera carreraData = (FBCarrera) career.table;
        // fieldOffset returns 0 when the table lacks that field. The label then gets null, and
        // otherwise the string stored at offset plus the table position. The same pattern repeats
        // below for fields 22, 24, 48, 52, 34 and 10.
        int offset = carreraData.fieldOffset(12);
        universityLabel.setText(offset != 0 ? carreraData.readString(offset + carreraData.position).toUpperCase() : null);
        ((TextView) rootView.findViewById(R.id.lbl_nombre)).setText(career.getLongName().toUpperCase());
        TextView facultyText = (TextView) rootView.findViewById(R.id.txt_facultad);
        offset = carreraData.fieldOffset(22);
        facultyText.setText(offset != 0 ? carreraData.readString(offset + carreraData.position).toUpperCase() : null);
        TextView schoolText = (TextView) rootView.findViewById(R.id.txt_escuela);
        offset = carreraData.fieldOffset(24);
        schoolText.setText(offset != 0 ? carreraData.readString(offset + carreraData.position).toUpperCase() : null);
        TextView semestersText = (TextView) rootView.findViewById(R.id.txt_semestres);
        offset = carreraData.fieldOffset(48);
        // Field 48 is read as a single byte and field 52 below as a 4-byte int; an absent field
        // shows "0".
        semestersText.setText(Integer.toString(offset != 0 ? (int) carreraData.buffer.get(offset + carreraData.position) : 0));
        subjectsCountText = (TextView) rootView.findViewById(R.id.txt_asignaturas);
        subjectsCountText.setText(Integer.toString(career.getSubjectCount()));
        ((TextView) rootView.findViewById(R.id.txt_asig_ofertadas)).setText(Integer.toString(career.getOfferedCount()));
        electivesCountText = (TextView) rootView.findViewById(R.id.txt_optativas);
        offset = carreraData.fieldOffset(52);
        electivesCountText.setText(Integer.toString(offset != 0 ? carreraData.buffer.getInt(offset + carreraData.position) : 0));

        coursesProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_cursos);
        creditsProgressBar = (ProgressBar) rootView.findViewById(R.id.pb_creditos);
        mandatoryCreditsText = (TextView) rootView.findViewById(R.id.txt_cred_obl);
        optionalCreditsText = (TextView) rootView.findViewById(R.id.txt_cred_opt);

        // A career with zero credits hides the whole credits row instead of showing 0; zero theory
        // or practice hours show the not-available string.
        if (career.getCredits() > 0) {
            ((TextView) rootView.findViewById(R.id.txt_creditos)).setText(Float.toString(career.getCredits()));
        } else {
            rootView.findViewById(R.id.ll_creditos).setVisibility(View.GONE);
        }
        ((TextView) rootView.findViewById(R.id.txt_ht)).setText(career.getTheoryHours() == 0 ? getString(R.string.gl_no_disp) : career.getTheoryHours() + "");
        ((TextView) rootView.findViewById(R.id.txt_hp)).setText(career.getPracticeHours() == 0 ? getString(R.string.gl_no_disp) : career.getPracticeHours() + "");
        // Starts from the generic period label. Known period names, including both spellings
        // "Modulos" and "Módulos", switch it to a localized plural, while an absent field or any
        // other name keeps the default.
        String ciclos = getString(R.string.gl_p_periodos);
        String periodName = "";
        offset = carreraData.fieldOffset(34);
        if (offset != 0) {
            periodName = carreraData.readString(offset + carreraData.position);
        }
        switch (periodName) {
            case "Semestres":
                ciclos = getString(R.string.gl_p_semestres);
                break;
            case "Modulos":
            case "Módulos":
                ciclos = getString(R.string.gl_p_modulos);
                break;
            case "Trimestres":
                ciclos = getString(R.string.gl_p_trimestres);
                break;
            case "Cuatrimestres":
                ciclos = getString(R.string.gl_p_cuatrimestres);
                break;
            case "Años":
                ciclos = getString(R.string.gl_p_years);
                break;
            case "Meses":
                ciclos = getString(R.string.gl_p_months);
                break;
            case "Agrupaciones":
                ciclos = getString(R.string.gl_p_agrupaciones);
                break;
        }
        ((TextView) rootView.findViewById(R.id.lbl_ciclos)).setText(ciclos);

        // The web link is active only for a non-empty URL. Taps while offline do nothing, and a
        // failure to open the URL shows a toast.
        if (career.getWebUrl() != null && !career.getWebUrl().equals("")) {
            rootView.findViewById(R.id.tt_msg_w).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!getApp().isOnline()) {
                        return;
                    }
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(career.getWebUrl()));
                        startActivity(browserIntent);

                    } catch (Exception e) {
                        listener.showToast(R.string.gl_msg_accion_no_fue_posible);
                    }
                }
            });
        } else {
            rootView.findViewById(R.id.tt_msg_w).setVisibility(View.GONE);
        }

        webView = (WebView) rootView.findViewById(R.id.webView);

        // With a plan URL, the document button loads the plan inside the WebView, and the text
        // link opens it in an external app.
        if (hasOriginalDoc) {
            rootView.findViewById(R.id.btn_view_orig_doc).setOnClickListener(new View.OnClickListener() {
                @Override
                @SuppressLint("SetJavaScriptEnabled")
                public void onClick(View v) {
                    // Offline taps show an info dialog and leave the button in place.
                    if (!getApp().isOnline()) {
                        listener.showInfoDialog(getString(R.string.gl_plan_de_estudio_orig), getString(R.string.gl_msg_internet_not_available));
                        return;
                    }
                    // The button is hidden before loading and shown again, with an error dialog,
                    // if configuring or loading the WebView throws.
                    v.setVisibility(View.GONE);
                    try {
                        webView.setWebViewClient(new WebViewClient());
                        webView.getSettings().setSupportZoom(true);
                        webView.getSettings().setJavaScriptEnabled(true);

                        // The match ignores case, so "plan.PDF" counts. Such URLs are encoded with
                        // Uri.encode and wrapped in the Google Docs viewer, and any other URL
                        // loads as is.
                        String url = career.getPlanUrl().toLowerCase().contains(".pdf") ?
                                "https://docs.google.com/gview?embedded=true&url=" + Uri.encode(career.getPlanUrl()) :
                                career.getPlanUrl();

                        webView.loadUrl(url);
                        webView.setVisibility(View.VISIBLE);
                    } catch (Exception e) {
                        v.setVisibility(View.VISIBLE);
                        listener.showInfoDialog(getString(R.string.gl_plan_de_estudio_orig), getString(R.string.gl_err_lnk_open));
                    }
                }
            });
            rootView.findViewById(R.id.tt_msg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!getApp().isOnline()) {
                        return;
                    }
                    try {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(career.getPlanUrl()));
                        startActivity(browserIntent);
                    } catch (Exception e) {
                        listener.showToast(R.string.gl_msg_accion_no_fue_posible);
                    }
                }
            });
        } else {
            rootView.findViewById(R.id.tt_msg).setVisibility(View.GONE);
        }

        // Day names start on Monday and are passed to the subject adapter.
        String days[] = {getString(R.string.gl_mon), getString(R.string.gl_tue), getString(R.string.gl_wed), getString(R.string.gl_thu), getString(R.string.gl_fri), getString(R.string.gl_sat), getString(R.string.gl_sun)};
        subjectListView = (ExpandableListView) rootView.findViewById(R.id.expandableListView);
        // The adapter gets the raw table, the three maps and the three prefixes so it can look up
        // each subject's status, hours and grade itself.
        subjectAdapter = new AsignaturaExpandableListAdapter(getContext(), career.table, statusMap, scheduleMap, gradesMap,
                enrollmentKeyPrefix, hourKeyPrefix, gradeKeyPrefix, days);

        // Reapplies the last query saved under "Carrera", so a rebuilt fragment opens already
        // filtered.
        String searchQuery = getApp().getValue("Carrera");

        if (searchQuery != null && !searchQuery.equals("")) {
            subjectAdapter.filter(searchQuery);
        }

        // Inflated with the list as parent but not attached, so its layout params fit the list;
        // the list then attaches it as a header.
        progressSectionView = (ViewGroup) getLayoutInflater().inflate(R.layout.asignaturas_progress, subjectListView, false);

        // Example: a stored code "1234567" (longer than 5) gives prefix "123". It matches when the
        // int in field 10 is 123, and any code of 5 characters or fewer never matches.
        boolean samePrefix = false;
        if (this.careerCode.length() > 5) {
            String codePrefix = this.careerCode.substring(0, 3);
            offset = carreraData.fieldOffset(10);
            int careerPrefix = offset != 0 ? carreraData.buffer.getInt(offset + carreraData.position) : 0;
            samePrefix = codePrefix.equals(careerPrefix + "");
        }
        hasProgressSection = samePrefix;

        if (hasProgressSection) {
            progressSectionView.findViewById(R.id.progress_section).setVisibility(View.VISIBLE);
        }
        // The header is added before setAdapter, an order that older ListView versions require.
        subjectListView.addHeaderView(progressSectionView);
        subjectListView.setAdapter(subjectAdapter);

        progressText = (TextView) rootView.findViewById(R.id.progress);
        progressDoneText = (TextView) rootView.findViewById(R.id.progress_cursadas);
        progressCurrentText = (TextView) rootView.findViewById(R.id.progress_cursando);
        progressDonePercentText = (TextView) rootView.findViewById(R.id.porc_progress_cursadas);
        progressCurrentPercentText = (TextView) rootView.findViewById(R.id.porc_progress_cursando);

        ((ImageButton) progressSectionView.findViewById(R.id.btn_expand)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Expands or collapses group indices 0 to career.getCount() - 1 of the list.
                for (int i = 0; i < career.getCount(); i++) {
                    subjectListView.expandGroup(i);
                }
            }
        });
        ((ImageButton) progressSectionView.findViewById(R.id.btn_collapse)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < career.getCount(); i++) {
                    subjectListView.collapseGroup(i);
                }
            }
        });

        // The edit, save, cancel and erase buttons exist only for the user's own career;
        // long-click toggling is also limited to it.
        if (isOwnCareer) {
            editButton = (ImageButton) progressSectionView.findViewById(R.id.btn_edit);
            editButton.setVisibility(View.VISIBLE);
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entering edit mode starts a new, empty pending map and disables navigation
                    // until Save or Cancel. Save, cancel and erase are shown while edit is hidden.
                    editing = true;
                    listener.setNavigationEnabled(false);
                    editButton.setVisibility(View.GONE);
                    eraseButton.setVisibility(View.VISIBLE);
                    saveButton.setVisibility(View.VISIBLE);
                    cancelEditButton.setVisibility(View.VISIBLE);
                    pendingEditsMap = new HashMap<>();
                    listener.showToast(R.string.gl_msg_on_edit);
                }
            });
            saveButton = (ImageButton) progressSectionView.findViewById(R.id.btn_save);
            saveButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Save writes all pending edits in one saveAll call, leaves edit mode and
                    // recomputes progress, with the loading indicator shown around the work.
                    listener.showLoading();
                    saveButton.setVisibility(View.GONE);
                    cancelEditButton.setVisibility(View.GONE);
                    editButton.setVisibility(View.VISIBLE);
                    eraseButton.setVisibility(View.GONE);
                    editing = false;
                    listener.setNavigationEnabled(true);
                    getApp().saveAll(pendingEditsMap);
                    refreshProgress();
                    listener.hideProgress();
                }

            });
            cancelEditButton = (ImageButton) progressSectionView.findViewById(R.id.btn_cancel_edit);
            cancelEditButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveButton.setVisibility(View.GONE);
                    cancelEditButton.setVisibility(View.GONE);
                    editButton.setVisibility(View.VISIBLE);
                    eraseButton.setVisibility(View.GONE);
                    editing = false;
                    listener.setNavigationEnabled(true);
                    // Cancel discards in-memory edits by reloading statuses from storage. The
                    // adapter must be given the new map, because the old one still holds the
                    // edited values.
                    statusMap = getApp().findSettings(enrollmentKeyPrefix + "%", null);
                    subjectAdapter.stateMap = statusMap;
                    subjectAdapter.notifyDataSetChanged();
                    refreshProgress();
                }

            });

            eraseButton = (ImageButton) progressSectionView.findViewById(R.id.btn_erase);
            eraseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            switch (which) {
                                case DialogInterface.BUTTON_POSITIVE:
                                    // Erase confirms first. On Yes it sets every subject's key
                                    // (prefix plus code) that currently has a status to null, in
                                    // both statusMap and the pending map, so the clearing is saved
                                    // only when Save is pressed.
                                    String prefix = career.buildKey(getApp().getUsuario());

                                    for (int i = 0; i < career.getCount(); i++) {
                                        FBCiclo ciclo = (FBCiclo) career.getGroup(i);
                                        for (int j = 0; j < ciclo.getAsignaturaCount(); j++) {
                                            Asignatura asignatura = ciclo.getAsignatura(j);
                                            String key = prefix + asignatura.getCodigo();
                                            if (statusMap.get(key) != null) {
                                                statusMap.put(key, null);
                                                pendingEditsMap.put(key, null);
                                            }
                                        }
                                        // Progress is recomputed after each level's subjects are
                                        // cleared.
                                        refreshProgress();
                                    }
                                    break;
                                case DialogInterface.BUTTON_NEGATIVE:
                                    //No button clicked
                                    break;
                            }
                        }
                    };

                    // The same listener serves both dialog buttons; the switch on which tells Yes
                    // from No.
                    listener.showConfirmDialog(getString(R.string.gl_limpiar_est_asignaturas), getString(R.string.gl_limpiar_est_asig_question), dialogClickListener, dialogClickListener);
                }
            });

            // Outside edit mode, a long-click on a subject row cycles its status and stores it at
            // once, without waiting for Save.
            subjectListView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
                @Override
                public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                    // In edit mode, or on rows without a subject view holder such as group rows,
                    // false is returned so the long-click is not consumed.
                    if (editing || view.getTag() == null) {
                        return false;
                    }

                    AsignaturaExpandableListAdapter.ChildViewHolder childViewHolder = (view.getTag() instanceof AsignaturaExpandableListAdapter.ChildViewHolder) ? (AsignaturaExpandableListAdapter.ChildViewHolder) view.getTag() : null;
                    if (childViewHolder == null) {
                        return false;
                    }

                    // A code of exactly five characters with '.' at index 2, such as "AB.12", is
                    // replaced by the row's displayed name in the key. Any other code, including
                    // null, is used as is.
                    String codeOrName = childViewHolder.subjectCode != null && childViewHolder.subjectCode.length() == 5 && childViewHolder.subjectCode.charAt(2) == '.' ?
                            childViewHolder.nameView.getText().toString() : childViewHolder.subjectCode;
                    String key = enrollmentKeyPrefix + codeOrName;
                    String status = statusMap.get(key);

                    // Cycles null → "1" → "2" → null, tinting the row with a translucent colour
                    // (alpha 100 of 255) per status and clearing it for no status.
                    if (status == null) {
                        status = "1";
                        view.setBackgroundColor(Color.argb(100, 255, 255, 141));
                    } else {
                        if (status.equals("1")) {
                            status = "2";
                            view.setBackgroundColor(Color.argb(100, 185, 246, 202));
                        } else {
                            status = null;
                            view.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }

                    statusMap.put(key, status);
                    getApp().saveSetting(key, status);
                    refreshProgress();

                    // Returning true consumes the long-click so no other handling follows.
                    return true;
                }
            });
        }

        // Before the list toggles a group, predicts the list's height after the toggle and sets it
        // as the list's fixed layout height.
        subjectListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView expandableListView, View view, int index, long l) {
                ExpandableListAdapter listAdapter = expandableListView.getExpandableListAdapter();
                int totalHeight = 0;
                // Each row is measured at the list's exact width with unbounded height to get its
                // natural height.
                int desiredWidth = View.MeasureSpec.makeMeasureSpec(expandableListView.getWidth(),
                        View.MeasureSpec.EXACTLY);
                for (int i = 0; i < listAdapter.getGroupCount(); i++) {
                    View groupItem = listAdapter.getGroupView(i, false, null, expandableListView);
                    if (groupItem != null) {
                        groupItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                        totalHeight += groupItem.getMeasuredHeight();
                        // Children count for groups that will be open after this click: groups
                        // already expanded other than the clicked one, or the clicked group if it
                        // is collapsed. Example: clicking an open group 2 drops its children from
                        // the total.
                        if ((expandableListView.isGroupExpanded(i) && i != index)
                                || (!expandableListView.isGroupExpanded(i) && i == index)) {
                            for (int j = 0; j < listAdapter.getChildrenCount(i); j++) {
                                View listItem = listAdapter.getChildView(i, j, false, null, expandableListView);
                                listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
                                totalHeight += listItem.getMeasuredHeight();
                            }
                        }
                    }
                }
                ViewGroup.LayoutParams params = expandableListView.getLayoutParams();
                // Adds one divider between each pair of groups; for three groups, two divider
                // heights are added.
                int height = totalHeight
                        + (expandableListView.getDividerHeight() * (listAdapter.getGroupCount() - 1));
                // A total under 10 pixels, for example with no groups, falls back to 200 so the
                // list never collapses to nothing.
                if (height < 10)
                    height = 200;
                params.height = height;
                expandableListView.setLayoutParams(params);
                expandableListView.requestLayout();
                // Returning false lets the list perform its normal expand or collapse after
                // resizing.
                return false;
            }
        });

        subjectListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Positions refer to visibleGroups, the adapter's filtered view, so a clicked row
                // maps to the right subject while a search is active.
                FBAsignatura asignatura = (FBAsignatura) subjectAdapter.visibleGroups.get(groupPosition).getAsignatura(childPosition);

                if (!editing) {
                    // Outside edit mode, a tap opens destination 70 with the career id and subject
                    // code.
                    listener.navigateTo(70, new Object[]{career.getId(), asignatura.getCodigo()}, false);
                } else {
                    String key = enrollmentKeyPrefix + asignatura.getCodigo();
                    String status = statusMap.get(key);

                    if (status == null) {
                        status = "1";
                        v.setBackgroundColor(Color.argb(100, 255, 255, 141));
                    } else {
                        if (status.equals("1")) {
                            status = "2";
                            v.setBackgroundColor(Color.argb(100, 185, 246, 202));
                        } else {
                            status = null;
                            v.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }

                    statusMap.put(key, status);
                    // In edit mode the new status goes to both statusMap and the pending map;
                    // nothing is stored until Save.
                    pendingEditsMap.put(key, status);
                    refreshProgress();
                }
                return false;
            }
        });

        if (hasProgDoc) {
            // The schedule is cached in a file named after the career id with a "p" suffix. When
            // the file exists, the schedule panel replaces the download panel; otherwise only the
            // download button is wired.
            File progDocFile = getApp().getJpegFile(career.getId() + "p");
            if (progDocFile.exists()) {
                progDocLoaded = true;
                rootView.findViewById(R.id.panel1).setVisibility(View.GONE);
                rootView.findViewById(R.id.panel2).setVisibility(View.VISIBLE);
                progDocListView = (ExpandableListView) rootView.findViewById(R.id.elv_prog_doc);
                progDocHeaderView = (ViewGroup) getLayoutInflater().inflate(R.layout.prog_doc_header,
                        progDocListView, false);
                progDocListView.addHeaderView(progDocHeaderView);
                programacion = FBProgramacion.loadFromFile(progDocFile);
                ((TextView) progDocHeaderView.findViewById(R.id.txt_prog_doc)).setText(getString(R.string.gl_programacion_docente) + ": " + programacion.getPeriodo());

                ArrayList<String> items = new ArrayList<String>();
                // The first spinner entry is a placeholder, so campus i sits at spinner position i
                // + 1.
                items.add("-- " + getString(R.string.gl_campus) + " --");
                for (int i = 0; i < programacion.getCampusCount(); i++) {
                    items.add(programacion.getCampus(i).getNombre());
                }

                ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.getContext(), android.R.layout.simple_list_item_1, items);
                adapter.setDropDownViewResource(R.layout.spinner_item);
                campusSpinner.setAdapter(adapter);
                campusSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                        // Selecting a real campus builds a new schedule adapter for campus
                        // position - 1 and remembers its name under "SEL_CAMPUS". Choosing the
                        // placeholder only clears selectedCampus and leaves the current list.
                        if (position > 0) {
                            scheduleAdapter = new ProgramacionExpandableListAdapter(CarreraFragment.this.getContext(),
                                    career.table, programacion, position - 1, statusMap, enrollmentKeyPrefix);
                            progDocListView.setAdapter(scheduleAdapter);
                            selectedCampus = programacion.getCampus(position - 1).getNombre();
                            getApp().setSetting("SEL_CAMPUS", selectedCampus);
                        } else {
                            selectedCampus = "";
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> adapterView) {

                    }
                });

                // Restores the remembered campus by name, shifting by one for the placeholder. A
                // name no longer in the schedule leaves the spinner on the placeholder.
                selectedCampus = getApp().getSetting("SEL_CAMPUS", "");
                if (!selectedCampus.equals("")) {
                    for (int i = 0; i < programacion.getCampusCount(); i++) {
                        if (programacion.getCampus(i).getNombre().equals(selectedCampus)) {
                            campusSpinner.setSelection(i + 1);
                            break;
                        }
                    }
                }

                progDocListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        // groups is the currently filtered list, so groupPosition picks the group
                        // actually shown.
                        selectedGroup = scheduleAdapter.groups.get(groupPosition);
                        ProgramacionExpandableListAdapter.ChildViewHolder viewHolder = (ProgramacionExpandableListAdapter.ChildViewHolder) v.getTag();
                        selectedSection = viewHolder.seccion;
                        // The teacher is looked up by the section's number, and the message body
                        // is built as HTML.
                        selectedTeacher = programacion.getProfesor(selectedSection.getNumero());

                        StringBuilder popupMessageInfo = new StringBuilder();
                        popupMessageInfo.append("<br><b><u>");
                        popupMessageInfo.append(getString(R.string.gl_asignatura).toUpperCase());
                        popupMessageInfo.append("</u></b><br>");
                        popupMessageInfo.append(selectedGroup.title.toUpperCase());
                        popupMessageInfo.append("<br><br>");

                        popupMessageInfo.append("<b><u>");
                        popupMessageInfo.append(getString(R.string.gl_seccion).toUpperCase());
                        popupMessageInfo.append("</u></b><br>");
                        popupMessageInfo.append("ID");
                        popupMessageInfo.append(": ");
                        popupMessageInfo.append(viewHolder.seccion.getId() + " - ");
                        popupMessageInfo.append(getString(R.string.gl_numero));
                        popupMessageInfo.append(": ");
                        popupMessageInfo.append(viewHolder.seccion.getNumero());
                        popupMessageInfo.append("<br><br>");

                        popupMessageInfo.append("<b><u>");
                        popupMessageInfo.append(getString(R.string.gl_docente).toUpperCase());
                        popupMessageInfo.append("</u></b><br>");
                        popupMessageInfo.append(selectedTeacher.getNombre());
                        popupMessageInfo.append("<br>");
                        // Teachers with a type above 0 get their type label from
                        // Constantes.TIPOS_PROFESOR, indexed by the type, and an evaluation count.
                        // The singular word is used only when the count is exactly 1.
                        if (selectedTeacher.getTipo() > 0) {
                            popupMessageInfo.append(Constantes.TIPOS_PROFESOR[selectedTeacher.getTipo()]);
                            popupMessageInfo.append(" (");
                            if (selectedTeacher.getEvaluaciones() == 1) {
                                popupMessageInfo.append((int) selectedTeacher.getEvaluaciones() + " " + getString(R.string.gl_evaluacion).toLowerCase() + ")");
                            } else {
                                popupMessageInfo.append((int) selectedTeacher.getEvaluaciones() + " " + getString(R.string.gl_evaluacions).toLowerCase() + ")");
                            }
                            popupMessageInfo.append("<br>");
                        }

                        popupMessageInfo.append("<br><b><u>");
                        popupMessageInfo.append(getString(R.string.gl_horarios).toUpperCase());
                        popupMessageInfo.append("</u></b><br>");

                        // Each timetable entry stores indices that are resolved through the
                        // schedule's day, hour-block and place tables into one line.
                        for (int i = 0; i < viewHolder.seccion.getHorarioCount(); i++) {
                            FBProgramacionHorario horario = viewHolder.seccion.getHorario(i);
                            popupMessageInfo.append("- ");
                            popupMessageInfo.append(programacion.getDias(horario.getDia()));
                            popupMessageInfo.append(" ");
                            popupMessageInfo.append(programacion.getHoras(horario.getBloque()));
                            popupMessageInfo.append(" / ");
                            popupMessageInfo.append(programacion.getLugar(horario.getLugar()));
                            popupMessageInfo.append("<br>");
                        }

                        String msg = getString(R.string.gl_campus) + ": " + selectedCampus;
                        String html = popupMessageInfo.toString();
                        Spanned message;
                        // From API 24 the flags overload of Html.fromHtml is used; older versions
                        // use the single-argument form.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            message = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
                        } else {
                            message = Html.fromHtml(html);
                        }
                        // The dialog is built once, on the first tap, and reused. Each later tap
                        // only replaces its title and message; both button listeners receive this
                        // fragment, whose selection fields were just set.
                        if (scheduleDialog == null) {
                            scheduleDialog = new AlertDialog.Builder(getActivity())
                                    .setTitle(msg)
                                    .setMessage(message)
                                    .setPositiveButton(getString(R.string.gl_add), new CarreraSaveListener(CarreraFragment.this))
                                    .setNegativeButton(R.string.gl_cerrar, new CareerCancelListener(CarreraFragment.this))
                                    .create();
                        }
                        scheduleDialog.setTitle(msg);
                        scheduleDialog.setMessage(message);
                        scheduleDialog.show();

                        return false;
                    }
                });
            } else {
                ((Button) rootView.findViewById(R.id.btn_download_prog_doc)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Downloading needs a connection; when online it opens destination 43 with
                        // the career id.
                        if (!getApp().isOnline()) {
                            listener.showInfoDialog(getString(R.string.gl_programacion_docente), getString(R.string.gl_msg_internet_not_available));
                            return;
                        }
                        listener.navigateTo(43, new Object[]{career.getId()}, false);
                    }
                });
            }
        }
        // Progress is computed once all views and maps exist, then every adapter group is expanded
        // so the plan opens fully visible.
        refreshProgress();
        int count = subjectAdapter.getGroupCount();

        for (int i = 0; i < count; i++) {
            subjectListView.expandGroup(i);
        }
        return rootView;
    }

    /**
     * Recomputes every progress figure from statusMap and the career table, writes the per-level
     * percentages into the subject adapter and refreshes all progress labels and bars. Call it
     * only after onCreateView has bound the views.
     */
    public final void refreshProgress() {
        // Status keys here are built with buildKey plus the subject's code, or its sigla as a
        // fallback.
        String prefix = career.buildKey(getApp().getUsuario());
        AvanceCarrera progress = new AvanceCarrera();

        /* [credits, subjects][subject group][status: none, active, completed] */
        float[][][] countsNotGraded = new float[][][]{
                new float[][]{new float[3], new float[3], new float[3]},
                new float[][]{new float[3], new float[3], new float[3]},
        };

        // PROGRESS BY LEVEL
        progress.levelProgress = new float[((FBCarrera) career.table).getCicloCount()];
        // progressSum adds up each level's percentage for the credit-based average. creditBased
        // becomes true as soon as any level has flag 2.
        float progressSum = 0;
        boolean creditBased = false;

        for (int i = 0; i < progress.levelProgress.length; i++) {
            progress.levelProgress[i] = 0;
            FBCiclo ciclo = ((FBCarrera) career.table).getCiclo(i);
            // Reset counter levels
            countsNotGraded = new float[][][]{
                    new float[][]{new float[3], new float[3], new float[3]},
                    new float[][]{new float[3], new float[3], new float[3]},
            };

            // Each subject adds its credits and a count of one to the cell for its type group and
            // status.
            for (int j = 0; j < ciclo.getAsignaturaCount(); j++) {
                FBAsignatura item = (FBAsignatura) ciclo.getAsignatura(j);

                String status = statusMap.get(prefix + item.getCodigo());
                status = status == null ? statusMap.get(prefix + item.getSigla()) : status;

                // The status string is used as an index into the last dimension, so only "0", "1"
                // and "2" fit; no status counts as 0.
                byte value = status != null ? Byte.parseByte(status) : 0;
                byte type;
                // Types 0 to 3 are mapped through typeGroups, and any other type falls back to
                // typeGroups[2]. The result indexes the group dimension, so it must be 0, 1 or 2.
                if (item.getTipo() <= 3 && item.getTipo() >= 0) {
                    type = career.typeGroups[item.getTipo()];
                } else {
                    type = career.typeGroups[2];
                }

                countsNotGraded[0][type][value] += item.getCreditos();
                countsNotGraded[1][type][value]++;
            }

            // Career-wide totals sum this level's cells. Active and completed are kept apart,
            // "taken" counts active plus completed, and the plain totals also include subjects
            // with no status.
            progress.currentSubjects += countsNotGraded[1][0][1] + countsNotGraded[1][1][1] + countsNotGraded[1][2][1];
            progress.doneSubjects += countsNotGraded[1][0][2] + countsNotGraded[1][1][2] + countsNotGraded[1][2][2];
            progress.currentCredits += countsNotGraded[0][0][1] + countsNotGraded[0][1][1] + countsNotGraded[0][2][1];
            progress.doneCredits += countsNotGraded[0][0][2] + countsNotGraded[0][1][2] + countsNotGraded[0][2][2];
            progress.mandatoryCreditsTaken += countsNotGraded[0][0][1] + countsNotGraded[0][0][2];
            progress.optionalCreditsTaken += countsNotGraded[0][1][1] + countsNotGraded[0][1][2];
            progress.electiveCreditsTaken += countsNotGraded[0][2][1] + countsNotGraded[0][2][2];
            progress.mandatoryCredits += countsNotGraded[0][0][0] + countsNotGraded[0][0][1] + countsNotGraded[0][0][2];
            progress.optionalCredits += countsNotGraded[0][1][0] + countsNotGraded[0][1][1] + countsNotGraded[0][1][2];
            progress.mandatorySubjectsTaken += countsNotGraded[1][0][1] + countsNotGraded[1][0][2];
            progress.mandatorySubjects += countsNotGraded[1][0][0] + countsNotGraded[1][0][1] + countsNotGraded[1][0][2];
            progress.optionalSubjectsTaken += countsNotGraded[1][1][1] + countsNotGraded[1][1][2];
            progress.optionalSubjects += countsNotGraded[1][1][0] + countsNotGraded[1][1][1] + countsNotGraded[1][1][2];
            progress.electiveSubjectsTaken += countsNotGraded[1][2][1] + countsNotGraded[1][2][2];
            progress.electiveSubjects += countsNotGraded[1][2][0] + countsNotGraded[1][2][1] + countsNotGraded[1][2][2];

            // Active-plus-completed optional and elective amounts for this level only, used by the
            // level formulas below.
            float optionalCredits = countsNotGraded[0][1][1] + countsNotGraded[0][1][2];
            float electiveCredits = countsNotGraded[0][2][1] + countsNotGraded[0][2][2];
            float optionalSubjects = countsNotGraded[1][1][1] + countsNotGraded[1][1][2];
            float electiveSubjects = countsNotGraded[1][2][1] + countsNotGraded[1][2][2];

            // Slots: [0] mandatory share and [1] the rest of the level's weight, [2] and [3] those
            // shares as fractions, [4] and [5] the taken amounts capped at each share, [6] and [7]
            // the weighted contributions.
            float progressComponentCredits[] = new float[8];

            // Credit-weighted level. Example: weight 40 with 30 mandatory credits gives shares 30
            // and 10, or 0.75 and 0.25. Taken 15 mandatory and 6 optional give 0.75 × 15/30 =
            // 0.375 and 0.25 × 6/10 = 0.15, so 52.5%. A weight of 0 makes the level 0%.
            if (ciclo.getFlag() == 2) {
                if (ciclo.getPeso() == 0) {
                    progress.levelProgress[i] = 0;
                } else {
                    progressComponentCredits[0] = countsNotGraded[0][0][0] + countsNotGraded[0][0][1] + countsNotGraded[0][0][2];
                    progressComponentCredits[0] = progressComponentCredits[0] > ciclo.getPeso() ? ciclo.getPeso() : progressComponentCredits[0];
                    progressComponentCredits[1] = ciclo.getPeso() - progressComponentCredits[0];
                    progressComponentCredits[2] = progressComponentCredits[0] / ciclo.getPeso();
                    progressComponentCredits[3] = progressComponentCredits[1] / ciclo.getPeso();
                    progressComponentCredits[4] = countsNotGraded[0][0][1] + countsNotGraded[0][0][2];

                    progressComponentCredits[4] = progressComponentCredits[4] > progressComponentCredits[0] ? progressComponentCredits[0] : progressComponentCredits[4];
                    // Optional-side amount: when elective taken is 0, it is the optional taken.
                    // Otherwise it is the optional taken if that is at least the elective taken,
                    // else the difference; for example, optional 2 and elective 5 give 3.
                    progressComponentCredits[5] = electiveCredits != 0 ? (optionalCredits >= electiveCredits ? optionalCredits : electiveCredits - optionalCredits) : optionalCredits;
                    progressComponentCredits[5] = progressComponentCredits[5] > progressComponentCredits[1] ? progressComponentCredits[1] : progressComponentCredits[5];
                    progressComponentCredits[6] = progressComponentCredits[0] > 0 ? (progressComponentCredits[2] * (progressComponentCredits[4] / progressComponentCredits[0])) : 0;
                    progressComponentCredits[7] = progressComponentCredits[1] > 0 ? (progressComponentCredits[3] * (progressComponentCredits[5] / progressComponentCredits[1])) : 0;
                    progress.levelProgress[i] = (progressComponentCredits[6] + progressComponentCredits[7]) * 100;
                }
                creditBased = true;
            } else if (ciclo.getFlag() == 1) {
                progress.levelProgress[i] = 0;
            } else if (ciclo.getFlag() == 0) {
                optionalSubjects = countsNotGraded[1][1][1] + countsNotGraded[1][1][2];
                electiveSubjects = countsNotGraded[1][2][1] + countsNotGraded[1][2][2];

                progressComponentCredits[0] = countsNotGraded[1][0][0] + countsNotGraded[1][0][1] + countsNotGraded[1][0][2];
                progressComponentCredits[1] = ciclo.getAsignaturaCount() - progressComponentCredits[0];
                progressComponentCredits[2] = progressComponentCredits[0] / ciclo.getAsignaturaCount();
                progressComponentCredits[3] = progressComponentCredits[1] / ciclo.getAsignaturaCount();
                progressComponentCredits[4] = countsNotGraded[1][0][1] + countsNotGraded[1][0][2];
                progressComponentCredits[5] = electiveSubjects != 0 ? (optionalSubjects >= electiveSubjects ? optionalSubjects : electiveSubjects - optionalSubjects) : optionalSubjects;

                progressComponentCredits[5] = progressComponentCredits[5] > progressComponentCredits[1] ? progressComponentCredits[1] : progressComponentCredits[5];
                progressComponentCredits[6] = progressComponentCredits[0] > 0 ? (progressComponentCredits[2] * (progressComponentCredits[4] / progressComponentCredits[0])) : 0;
                progressComponentCredits[7] = progressComponentCredits[1] > 0 ? (progressComponentCredits[3] * (progressComponentCredits[5] / progressComponentCredits[1])) : 0;

                // creditsCounted is set from subject counts here on every flag-0 level; the
                // credit-based and credits-only branches below replace it.
                progress.creditsCounted = progressComponentCredits[4] + progressComponentCredits[5];
                progress.levelProgress[i] = (progressComponentCredits[6] + progressComponentCredits[7]) * 100;
            }
            progressSum += progress.levelProgress[i];
        }

        // With electives taken, the larger of optional and elective taken counts; otherwise the
        // optional taken. Dividing by a total of 0 gives NaN, which is replaced with 0 further
        // down.
        progress.optionalSubjectsCounted = progress.electiveSubjectsTaken != 0 ? (progress.optionalSubjectsTaken < progress.electiveSubjectsTaken ? progress.electiveSubjectsTaken : progress.optionalSubjectsTaken) : progress.optionalSubjectsTaken;
        progress.subjectsCounted = progress.mandatorySubjectsTaken + progress.optionalSubjectsCounted;
        progress.subjectProgress = progress.subjectsCounted / (progress.mandatorySubjects + progress.optionalSubjects) * 100;

        progress.overall = 0.0F;

        float progressComponentCredits[] = new float[8];

        // With any credit-weighted level, credit progress uses the same two-share formula over the
        // career's total credits, and overall is the mean of all level percentages.
        if (creditBased) {
            progress.mode = 2;
            progressComponentCredits[0] = progress.mandatoryCredits;
            // The optional credit total is replaced by the career's credits minus the summed
            // mandatory credits, so the optional pool covers everything not mandatory.
            progressComponentCredits[1] = career.getCredits() - progressComponentCredits[0];
            progress.optionalCredits = progressComponentCredits[1];
            progressComponentCredits[2] = progressComponentCredits[0] / career.getCredits();
            progressComponentCredits[3] = progressComponentCredits[1] / career.getCredits();
            progressComponentCredits[4] = progress.mandatoryCreditsTaken;
            progressComponentCredits[5] = progress.electiveCreditsTaken != 0 ? (progress.optionalCreditsTaken < progress.electiveCreditsTaken ? progress.electiveCreditsTaken : progress.optionalCreditsTaken) : progress.optionalCreditsTaken;

            progressComponentCredits[4] = progressComponentCredits[4] > progressComponentCredits[0] ? progressComponentCredits[0] : progressComponentCredits[4];
            progressComponentCredits[5] = progressComponentCredits[5] > progressComponentCredits[1] ? progressComponentCredits[1] : progressComponentCredits[5];
            progressComponentCredits[6] = progressComponentCredits[0] > 0 ? (progressComponentCredits[2] * (progressComponentCredits[4] / progressComponentCredits[0])) : 0;
            progressComponentCredits[7] = progressComponentCredits[1] > 0 ? (progressComponentCredits[3] * (progressComponentCredits[5] / progressComponentCredits[1])) : 0;

            progress.creditProgress = (progressComponentCredits[6] + progressComponentCredits[7]) * 100;
            progress.creditsCounted = progressComponentCredits[4] + progressComponentCredits[5];
            progress.optionalCreditsCounted = progressComponentCredits[5];
            progress.overall = progressSum == 0 ? 0 : progressSum / progress.levelProgress.length;
        } else if (((FBCarrera) career.table).getCreditos() > 0) {
            progress.optionalCreditsCounted = progress.optionalCreditsTaken;
            progress.creditsCounted = progress.mandatoryCreditsTaken + progress.optionalCreditsCounted;
            progress.creditProgress = progress.creditsCounted / (progress.mandatoryCredits + progress.optionalCredits) * 100;
            progress.overall = (progress.creditProgress + progress.subjectProgress) / 2;
        } else {
            progress.overall = progress.subjectProgress;
        }

        // A 0/0 division, as for a career with no subjects or credits, yields NaN, which is shown
        // as 0 instead.
        progress.overall = Double.isNaN(progress.overall) ? 0 : progress.overall;
        progress.creditProgress = Double.isNaN(progress.creditProgress) ? 0 : progress.creditProgress;
        progress.subjectProgress = Double.isNaN(progress.subjectProgress) ? 0 : progress.subjectProgress;
        subjectAdapter.percentages = progress.levelProgress;

        // Active and completed shares are measured against the career's credits in credit-weighted
        // mode, otherwise against its subject count.
        float progressPercent = progress.mode == 2 ? progress.currentCredits / career.getCredits() : progress.currentSubjects / career.getSubjectCount();
        float progressDonePercent = progress.mode == 2 ? progress.doneCredits / career.getCredits() : progress.doneSubjects / career.getSubjectCount();

        progressDonePercent = Double.isNaN(progressDonePercent) ? 0 : progressDonePercent;
        progressPercent = Double.isNaN(progressPercent) ? 0 : progressPercent;
        progressDonePercent = progressDonePercent * 100;
        progressPercent = progressPercent * 100;

        // This format resource is filled with a taken value and a total value.
        String cantidad = getString(R.string.gl_lbl_pagingf);

        // Whole number at 100 or more, otherwise one decimal: 52.5 becomes "52.5%" and 100 becomes
        // "100%".
        String overallProgressStr = String.format(
                progress.overall >= 100 ? "%.0f%s" : "%.1f%s",
                progress.overall, "%");

        try {
            // The bars take whole percentages; a parse failure is swallowed, leaving the bars as
            // they were.
            creditsProgressBar.setProgress(Integer.parseInt(String.format("%.0f", progress.creditProgress)));
            coursesProgressBar.setProgress(Integer.parseInt(String.format("%.0f", progress.subjectProgress)));
        } catch (Exception e) {
        }


        // Each count shows "taken against total" once something is taken, and only the total
        // otherwise.
        if (progress.mandatoryCreditsTaken > 0) {
            mandatoryCreditsText.setText(String.format(cantidad,
                    progress.mandatoryCreditsTaken, progress.mandatoryCredits));
        } else {
            mandatoryCreditsText.setText(String.format("%.0f", progress.mandatoryCredits));
        }
        if (progress.optionalCreditsCounted > 0) {
            optionalCreditsText.setText(String.format(cantidad,
                    progress.optionalCreditsCounted, progress.optionalCredits));
        } else {
            optionalCreditsText.setText(String.format("%.0f", progress.optionalCredits));
        }

        progressDonePercentText.setText(String.format(
                progressDonePercent >= 100 ? "%.0f%s |" : "%.1f%s |",
                progressDonePercent, "%"));
        progressCurrentPercentText.setText(String.format(
                progressPercent >= 100 ? "%.0f%s |" : "%.1f%s |",
                progressPercent, "%"));

        if (progress.mandatorySubjectsTaken > 0) {
            subjectsCountText.setText(String.format(cantidad,
                    progress.mandatorySubjectsTaken, progress.mandatorySubjects));
        } else {
            subjectsCountText.setText(Integer.toString(career.getSubjectCount()));
        }

        if (progress.optionalSubjectsCounted > 0) {
            electivesCountText.setText(String.format(cantidad,
                    progress.optionalSubjectsCounted, progress.optionalSubjects));
        } else {
            // With no optional subjects counted, the label falls back to the int in table field
            // 52, as at creation.
            FBCarrera carreraData = (FBCarrera) career.table;
            int offset = carreraData.fieldOffset(52);
            electivesCountText.setText(Integer.toString(offset != 0 ? carreraData.buffer.getInt(offset + carreraData.position) : 0));
        }

        // Pending amounts appear only once something is counted. Example: 120 mandatory plus 30
        // optional credits minus 45 counted gives "(105 ...)"; with nothing counted the plain
        // label is used.
        float leftCredits = progress.creditsCounted == 0 ? 0 : progress.mandatoryCredits + progress.optionalCredits - progress.creditsCounted;

        if (leftCredits > 0) {
            creditsLabel.setText(String.format("%s (%.0f %s)", getString(R.string.gl_creditos).toUpperCase(), progress.creditsCounted == 0 ? 0 : progress.mandatoryCredits + progress.optionalCredits - progress.creditsCounted, getString(R.string.gl_pendientes).toLowerCase()));
        } else {
            creditsLabel.setText(getString(R.string.gl_creditos).toUpperCase());
        }

        float leftSubjects = progress.subjectsCounted == 0 ? 0 : progress.mandatorySubjects + progress.optionalSubjects - progress.subjectsCounted;

        if (leftSubjects > 0) {
            subjectsLabel.setText(String.format("%s (%.0f %s)", getString(R.string.gl_asignaturas).toUpperCase(), progress.subjectsCounted == 0 ? 0 : progress.mandatorySubjects + progress.optionalSubjects - progress.subjectsCounted, getString(R.string.gl_pendientes).toLowerCase()));
        } else {
            subjectsLabel.setText(getString(R.string.gl_asignaturas).toUpperCase());
        }

        // For the user's own career, outside edit mode, the overall text is stored per country
        // only when it differs from the stored value. It is written with Locale.US so the decimal
        // separator is a point.
        if (isOwnCareer && !editing && !getApp().getCountryValueOr("mipensum_progress", "").equals(overallProgressStr)) {
            getApp().setCountrySetting("mipensum_progress", String.format(
                    Locale.US,
                    progress.overall >= 100 ? "%.0f%s" : "%.1f%s",
                    progress.overall, "%"));
        }

        // Own-career titles gain the overall percentage in parentheses.
        if (isOwnCareer) setTitle(String.format("%s: (%s)", title, overallProgressStr));

        progressText.setText(overallProgressStr);
        progressDoneText.setText(String.format(
                "%.0f %s\n(%.0f %s)",
                progress.doneSubjects,
                getString(R.string.gl_asignaturas_completadas).toLowerCase(),
                progress.doneCredits,
                getString(R.string.gl_creditos).toLowerCase()));
        progressCurrentText.setText(String.format(
                "%.0f %s\n(%.0f %s)",
                progress.currentSubjects,
                getString(R.string.gl_asignaturas_activas).toLowerCase(),
                progress.currentCredits,
                getString(R.string.gl_creditos).toLowerCase()));
        // Redraws the subject list so it picks up the new level percentages and any status change.
        subjectAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Menu actions: home goes back, update deletes both cached files before opening
        // destination 41, and change career opens destination 42. Every path returns false.
        switch (item.getItemId()) {
            case android.R.id.home:
                listener.onBackNavigation();
                break;
            case R.id.actualizar_solnonia:
                // Updating needs a connection; offline, only an info dialog is shown and the files
                // are kept.
                if (!getApp().isOnline()) {
                    listener.showInfoDialog(getString(R.string.gl_mi_solnonia), getString(R.string.gl_msg_internet_not_available));
                    break;
                }
                File file = getApp().getJpegFile(career.getId() + "");
                if (file.exists()) {
                    file.delete();
                }
                File progDocFile = getApp().getJpegFile(career.getId() + "p");
                if (progDocFile.exists()) {
                    progDocFile.delete();
                }
                listener.navigateTo(41, new Object[]{career.getId()}, false);
                break;
            case R.id.cambiar_carrera:
                listener.navigateTo(42, new Object[]{career.getId()}, false);
                break;
        }
        return false;
    }

    /**
     * Maps tab positions to page views that already exist in the layout. Tabs are added in this
     * order: description, subject plan, original document, schedule, skipping those the flags turn
     * off.
     */
    public class CarreraPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Example: a grade plan and a schedule but no plan URL give 2 + 1 = 3 tabs; all three
            // flags set give 4.
            int count = hasGradePlan ? 2 : 1;
            if (hasOriginalDoc) {
                count++;
            }
            return hasProgDoc ? count + 1 : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public CharSequence getPageTitle(int position) {  // This determines the titles for our page for our tabs
            switch (position) {
                case 0:
                    switch (career.getDegreeType()) {
                        case "G":
                            return getString(R.string.gl_grado);
                        case "P":
                            return getString(R.string.gl_posgrado);
                        case "T":
                            return getString(R.string.gl_tecnico);
                        default:
                            return getString(R.string.gl_descripcion);
                    }
                case 1:
                    // Without a grade plan but with a plan URL, position 1 is the original
                    // document. Position 2 is the original document only when both exist,
                    // otherwise the schedule.
                    return !hasGradePlan && hasOriginalDoc ? getString(R.string.gl_plan_de_estudio_orig) : getString(R.string.gl_plan_de_estudio);
                case 2:
                    return hasGradePlan && hasOriginalDoc ? getString(R.string.gl_plan_de_estudio_orig) : getString(R.string.gl_programacion_docente);
                case 3:
                    return getString(R.string.gl_programacion_docente);
            }
            return null;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the matching child of rootView rather than inflating a new view, so
            // isViewFromObject can compare by identity.
            int id = 0;
            switch (position) {
                case 0:
                    id = R.id.page_one;
                    break;
                case 1:
                    id = hasGradePlan || !hasOriginalDoc ? R.id.page_program : R.id.page_program_orig;
                    break;
                case 2:
                    id = hasGradePlan && hasOriginalDoc ? R.id.page_program_orig : R.id.page_prog_doc;
                    break;
                case 3:
                    id = R.id.page_prog_doc;
                    break;
            }
            return rootView.findViewById(id);
        }
    }
}
