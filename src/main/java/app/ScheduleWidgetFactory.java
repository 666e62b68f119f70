/*
 * Supplies rows to an app widget collection from the schedule saved in app settings for today's
 * weekday. loadItems rebuilds the shared items list on creation and on each data-set change.
 * getCount and getViewAt read from that list, and onDestroy empties it. Each row shows a title, a
 * description and a colored bullet.
 */
package app;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.ui.HorarioWidgetItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class ScheduleWidgetFactory implements RemoteViewsService.RemoteViewsFactory {

    //clase para las celdas del widget
    public List<HorarioWidgetItem> items = new ArrayList<>();
    public Context context;

    public ScheduleWidgetFactory(Context ctx, Intent intent) {
        context = ctx;
        intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
                AppWidgetManager.INVALID_APPWIDGET_ID);
    }

    public final void loadItems() {
        //carga en el widget el horario seleccionado del dia
        items.clear();
        SolnoniaApp app = SolnoniaApp.instance;
        String hactual = app.getSetting("WH", "0");
        if (hactual.equals("0")) return; //no hay horario seleccionado
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so on a Tuesday the entries are read
        // from the key WH3.
        int dia = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String data = app.getSetting("WH" + dia, "");
        if (data.equals("")) return;
        // Each line has the form title>description>color, so "Math>Room 4>-65536" yields a row
        // whose bullet gets color int -65536. Empty lines and lines with fewer than three parts
        // are skipped, extra parts are ignored, and a non-numeric third part makes parseInt throw
        // NumberFormatException.
        String[] lines = data.split("\n");
        for (String line : lines) {
            if (line.equals("")) continue;
            String parts[] = line.split(">");
            if (parts.length >= 3) {
                items.add(new HorarioWidgetItem(parts[0], parts[1],
                        Integer.parseInt(parts[2])));
            }
        }
    }

    @Override
    public void onCreate() {
        loadItems();
    }

    @Override
    public void onDataSetChanged() {
        loadItems();
    }

    @Override
    public void onDestroy() {
        items.clear();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews view = new RemoteViews(context.getPackageName(), R.layout.horario_widget_item);
        // A position past the end returns the row layout with its default texts, so a list that
        // shrank after getCount does not cause an exception.
        if (position < items.size()) {
            HorarioWidgetItem item = items.get(position);
            view.setTextViewText(R.id.titulo, item.titulo);
            view.setTextViewText(R.id.descripcion, item.descripcion);
            view.setTextViewText(R.id.imgcolor, "\u25CF");
            view.setTextColor(R.id.imgcolor, item.color);
        }
        return view;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }
}
