/*
 * Shows one course of a career on a two-tab pager, with a list of schedule entries (horarios) on
 * one tab and a list of notes on the other. onCreateView opens the career file named by the
 * "carrera" argument, finds the course by the "asignatura" code, and loads each list from a stored
 * string. Each storage key is built from the career, the user, a one-letter tag and the course
 * code. The adapter, the add/edit dialog and the row copy/delete listeners all share one list
 * object, so any of them can change it, save it back under the same key and redraw the ListView.
 * The fab opens the dialog for whichever tab currentPage says is showing.
 */
package com.caltazo.solnonia.ui;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import model.Asignatura;
import app.solnonia.data.CareerReader;
import com.caltazo.solnonia.Constantes;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.models.AsignaturaHorario;
import com.caltazo.solnonia.models.AsignaturaNota;
import com.caltazo.solnonia.utils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.util.ArrayList;

/**
 * Show a course's "horarios" and "notes."
 */

public class AsignaturaHorariosFragment extends MyBaseFragment
{
  public View          rootView;
  public ViewPager     viewPager;
  /**
   * Index of the visible tab: 0 for horarios and 1 for notes. onPageSelected updates it and the
   * fab reads it.
   */
  public int           currentPage = 0;
  public Asignatura asignatura;
  public CareerReader  carrera;
  public String[]      dayNames;
  public ListView      horariosList;
  public ListView      notasList;
  public HorarioAdapter horarioAdapter;
  public NotaAdapter   notaAdapter;
  public SectionsPagerAdapter pagerAdapter;
  /**
   * These lists are loaded once in onCreateView and handed by reference to the adapters, the
   * dialogs and the copy/delete listeners, so assigning a new list here later would leave those
   * holders on the old one.
   */
  public ArrayList<AsignaturaHorario> horarios;
  public ArrayList<AsignaturaNota>    notas;
  /**
   * Keys under which the two lists are saved: the career key for the user with "H" or "N",
   * followed by the course code. The copy and delete confirm listeners save under these fields.
   */
  public String        horarioPrefKey;
  public String        notaPrefKey;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    rootView = inflater.inflate(R.layout.fragment_asignatura_horarios, container, false);
    homeAsUp = true;

    // setupToolbar runs before the career file is opened, so the view is already set up when the
    // goBack path returns early.
    setupToolbar(rootView);

    // The arguments must carry the int "carrera" and the String "asignatura" course code. The
    // career index names the file that CareerReader opens.
    int carreraNdx = getArguments().getInt("carrera");
    File filename = getApp().getJpegFile(String.valueOf(carreraNdx));
    carrera = CareerReader.openFile(filename);
    // If the file can't be opened, back navigation is requested and the view is returned before
    // the pager and lists are wired, so those fields stay null.
    if (carrera == null)
    {
      // This shouldn't happen, but just in case.
      listener.onBackNavigation();
      return rootView;
    }
    asignatura = carrera.getCourseByCode(getArguments().getString("asignatura"));

    // Ordered Monday to Sunday to match Constantes.DAY_CODES by index, because
    // HorarioAdapter.getView pairs the two arrays through one loop counter.
    dayNames = new String[] {
      getString(R.string.gl_monday), getString(R.string.gl_tuesday), getString(R.string.gl_wednesday), getString(R.string.gl_thursday),
      getString(R.string.gl_friday), getString(R.string.gl_saturday), getString(R.string.gl_sunday),
    };
    // The title is the course label with the career's long name upper-cased in parentheses. The
    // subtitle is the course name with its upper-cased code.
    String career = carrera.getLongName().toUpperCase();
    String course = asignatura.getCodigo().toUpperCase();
    setTitle(getString(R.string.gl_asignatura) + " (" + career +")" );
    setSubtitle((asignatura.getNombre() + " (" + course +")"));

    pagerAdapter = new SectionsPagerAdapter();
    viewPager = rootView.findViewById(R.id.container);
    viewPager.setAdapter(pagerAdapter);
    // With only two pages, a limit of 2 keeps both inside the retained range, so the pager has no
    // reason to destroy the views SectionsPagerAdapter takes from the layout.
    viewPager.setOffscreenPageLimit(2);
    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
    {
      // Keep track of the current page so the fab knows which list to add to.
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
      {
      }

      @Override
      public void onPageScrollStateChanged(int position)
      {
      }

      @Override
      public void onPageSelected(int position)
      {
        currentPage = position;
      }
    });

    TabLayout tabLayout = rootView.findViewById(R.id.tabs);
    // The tabs take their labels from SectionsPagerAdapter.getPageTitle.
    tabLayout.setupWithViewPager(viewPager);

    horariosList = rootView.findViewById(R.id.horarios);
    notasList = rootView.findViewById(R.id.notas);

    // Are there any horarios for this course?
    //
    horarioPrefKey = carrera.buildKeyWith(getApp().getUsuario(), "H") + asignatura.getCodigo();
    // Reads the saved horarios text, with the empty string as the default when nothing has been
    // stored yet.
    String horariosString = getApp().getStoredValue(horarioPrefKey, "");

    horarios = AsignaturaHorario.parseList(horariosString);
    horarioAdapter = new HorarioAdapter(getContext(), horarios);
    horariosList.setAdapter(horarioAdapter);
    // Tapping a row opens the horario dialog in edit mode for that row's position.
    horariosList.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        showHorarioDialog(AsignaturaHorariosFragment.this, position);
      }
    });

    // Are there any notes for this course?
    //
    notaPrefKey = carrera.buildKeyWith(getApp().getUsuario(), "N") + asignatura.getCodigo();
    String notasString = getApp().getStoredValue(notaPrefKey, "");

    notas = AsignaturaNota.parseList(notasString);
    notaAdapter = new NotaAdapter(getContext(), notas);
    this.notasList.setAdapter(notaAdapter);
    this.notasList.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> parent, View view, int position, long id)
      {
        showNotaDialog(AsignaturaHorariosFragment.this, position);
      }
    });

    FloatingActionButton fab = rootView.findViewById(R.id.fab);
    fab.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        // Page 0 is the horarios tab and any other page adds a note. Passing -1 asks the dialog to
        // create a new entry instead of editing one.
        if (currentPage == 0)
            showHorarioDialog(AsignaturaHorariosFragment.this, -1);
        else
          showNotaDialog(AsignaturaHorariosFragment.this, -1);
      }
    });

    return rootView;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    // Home triggers back navigation, but false is returned in every case, so the item is never
    // reported as consumed.
    if (item.getItemId() == android.R.id.home)
      listener.onBackNavigation();
    return false;
  }

  /**
   * Allow the user to change schedule information associated with a course. This can be done
   * either by clicking on a horario or the "+" floating action button.
   *
   * @param me The instance of this class.
   * @param edit Which horario item to edit. Pass in -1 to create a new one.
   */
  public static void showHorarioDialog(final AsignaturaHorariosFragment me, int edit)
  {
    AsignaturaHorarioDialog horarioDlg = new AsignaturaHorarioDialog();
    // The dialog gets the fragment's own list, not a copy, so any change it makes shows in
    // horarioAdapter once the list is redrawn.
    horarioDlg.horarios = me.horarios;
    horarioDlg.editIndex = edit;
    // This is the same expression as horarioPrefKey in onCreateView, so the dialog saves where the
    // fragment reads.
    horarioDlg.storageKey =  me.carrera.buildKeyWith(me.getApp().getUsuario(), "H") +
        me.asignatura.getCodigo();
    horarioDlg.dismissListener = new HorarioDismissListener(me);
    // Not cancelable, so the back key or an outside tap does not close it. The dismiss listener
    // holds the fragment for when it does close.
    horarioDlg.setCancelable(false);
    horarioDlg.show(me.getParentFragmentManager(), "horario_dlg");
  }

  /**
   * Display the adder/editor dialog for the notes tab.
   *
   * @param me Instance of this class.
   * @param edit Needs to be a valid index into the list or -1 to add a new one.
   */
  public static void showNotaDialog(final AsignaturaHorariosFragment me, int edit)
  {
    AsignaturaNotaDialog dialog = new AsignaturaNotaDialog();
    dialog.notas = me.notas;
    dialog.editIndex = edit;
    // The notes key uses "N". The dialog also gets a second key built the same way with "A" for
    // this course.
    dialog.prefKey = me.carrera.buildKeyWith(me.getApp().getUsuario(), "N") + me.asignatura.getCodigo();
    dialog.activePrefKey = me.carrera.buildKeyWith(me.getApp().getUsuario(), "A") + me.asignatura.getCodigo();
    dialog.dismissListener = new NotaDismissListener(me);
    dialog.setCancelable(false);
    dialog.show(me.getParentFragmentManager(), "nota_dlg");
  }
  
  // Adapter used to show AsignaturaHorario in a list within the horario tab.
  //
  public class HorarioAdapter extends BaseAdapter
  {
    /**
     * The outer fragment, kept so the row listeners can reach its app, lists, keys and
     * confirm-dialog listener.
     */
    public final AsignaturaHorariosFragment fragment = AsignaturaHorariosFragment.this;
    public Context       context;
    /**
     * The same list as the fragment's horarios. Counts and rows are read from it live, so changing
     * the list and invalidating the views is enough to refresh.
     */
    public ArrayList<AsignaturaHorario> horarios;

    public HorarioAdapter(Context context, ArrayList<AsignaturaHorario> horarios)
    {
      this.context = context;
      this.horarios = horarios;
    }

    @Override
    public int getCount()
    {
      return horarios.size();
    }

    @Override
    public Object getItem(int position)
    {
      return horarios.get(position);
    }

    @Override
    public long getItemId(int position)
    {
      // Ids are just positions, so they shift whenever an entry is inserted or removed.
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      // Reuses a recycled row when one is given; otherwise horario_row is inflated without a
      // parent.
      if (convertView == null)
      {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.horario_row, null);
      }

      AsignaturaHorario info = horarios.get(position);

      // Text at the top is the teacher.
      //
      TextView text = (TextView) convertView.findViewById(R.id.row1);
      text.setText(info.teacher);

      // Text below that is the place, seccion, days and times.
      //
      text = (TextView) convertView.findViewById(R.id.row2);
      StringBuilder builder = new StringBuilder();
      // For example, place "A1" and section "3" give "A1 / ", then the seccion label, then "3".
      builder.append(info.place).append(" / ").append(getString(R.string.gl_seccion)).append(info.section);
      // Adds one line per day whose DAY_CODES entry appears in the days string, each with the same
      // start and end time. A null days string leaves only the first line.
      for (int ndx = 0; ndx < 7; ndx++)
        if (info.days != null && info.days.indexOf(Constantes.DAY_CODES[ndx]) >= 0)
        {
          builder.append("\n").append(dayNames[ndx]);
          builder.append(" ").append(info.startTime).append(" - ").append(info.endTime);
        }
      text.setText(builder.toString());

      ImageView copy = convertView.findViewById(R.id.btn_copy);
      // Both icon listeners are rebuilt on every bind, so a recycled row always carries its
      // current position.
      copy.setOnClickListener(new HorarioCopyListener(this, position));

      ImageView cut = convertView.findViewById(R.id.btn_cut);
      cut.setOnClickListener(new HorarioDeleteListener(this, position));

      // Set the color of the row, and default the text color to black.
      //
      int color = Color.BLACK;
      // A color of 0 means no row color: black text on a transparent background. Otherwise
      // utils.contrastColor picks the text color, and when that color is white the icons switch to
      // their _w drawables.
      if (info.color == 0)
        color = Color.BLACK;
      else
        color = utils.contrastColor(info.color);

      copy.setImageResource(color == Color.WHITE ? R.drawable.ic_copy_w : R.drawable.ic_copy);
      cut.setImageResource(color == Color.WHITE ? R.drawable.ic_cut_w : R.drawable.ic_cut);

      ((TextView) convertView.findViewById(R.id.row1)).setTextColor(color);
      ((TextView) convertView.findViewById(R.id.row2)).setTextColor(color);
      if (info.color == 0)
        convertView.setBackgroundColor(Color.TRANSPARENT);
      else
        convertView.setBackgroundColor(info.color);
      return convertView;
    }
  }

  /**
   * Adapter for the notes tab, built like HorarioAdapter, that draws each AsignaturaNota from the
   * shared notas list.
   */
  public class NotaAdapter extends BaseAdapter
  {
    public final AsignaturaHorariosFragment fragment = AsignaturaHorariosFragment.this;
    public Context       context;
    /**
     * The same list as the fragment's notas, read live by count, item and view.
     */
    public ArrayList<AsignaturaNota> notas;

    public NotaAdapter(Context context, ArrayList<AsignaturaNota> notas)
    {
      this.context = context;
      this.notas = notas;
    }

    @Override
    public int getCount()
    {
      return notas.size();
    }

    @Override
    public Object getItem(int position)
    {
      return notas.get(position);
    }

    @Override
    public long getItemId(int position)
    {
      return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
      if (convertView == null)
      {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        convertView = inflater.inflate(R.layout.nota_row, null);
      }

      AsignaturaNota nota = notas.get(position);

      // Text at the top is the title.
      //
      TextView text = convertView.findViewById(R.id.row1);
      text.setText(nota.title);

      // Text below that is the note text, date and time.
      //
      text = convertView.findViewById(R.id.row2);
      // The second row is the note text, a newline, then the date and time separated by a space.
      text.setText(nota.text + "\n" + nota.eventDate + " " + nota.eventTime);

      ImageView copy = convertView.findViewById(R.id.btn_copy);
      // The listeners are re-created on every bind so they match the row's current position.
      copy.setOnClickListener(new NotaCopyListener(this, position));

      ImageView cut = convertView.findViewById(R.id.btn_cut);
      cut.setOnClickListener(new NotaDeleteListener(this, position));

      // Set the color of the row, and default the text color to black.
      //
      int color = Color.BLACK;
      // A colorValue of 0 keeps black text on a transparent row. Other values choose text and icon
      // colors the same way HorarioAdapter does.
      if (nota.colorValue == 0)
        color = Color.BLACK;
      else
        color = utils.contrastColor(nota.colorValue);

      copy.setImageResource(color == Color.WHITE ? R.drawable.ic_copy_w : R.drawable.ic_copy);
      cut.setImageResource(color == Color.WHITE ? R.drawable.ic_cut_w : R.drawable.ic_cut);

      ((TextView) convertView.findViewById(R.id.row1)).setTextColor(color);
      ((TextView) convertView.findViewById(R.id.row2)).setTextColor(color);
      if (nota.colorValue == 0)
        convertView.setBackgroundColor(Color.TRANSPARENT);
      else
        convertView.setBackgroundColor(nota.colorValue);
      return convertView;
    }
  }

  /**
   * Serves the two pages already present in the fragment layout instead of creating new views.
   */
  public class SectionsPagerAdapter extends PagerAdapter
  {
    @Override
    public int getCount()
    {
      return 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
      // Positions other than 0 or 1 would leave layoutId at 0, but getCount keeps the pager from
      // asking for them.
      int layoutId = 0;
      switch (position)
      {
        case 0:
          layoutId = R.id.page_one;
          break;

        case 1:
          layoutId = R.id.page_two;
          break;
      }
      // The view found in the layout is returned as the page key without being added to container,
      // and isViewFromObject matches it by identity.
      return rootView.findViewById(layoutId);
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
      return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
      switch (position)
      {
        case 0:
          return getString(R.string.gl_horarios);
        case 1:
          return getString(R.string.gl_notes);
      }
      return null;
    }
  }
}
