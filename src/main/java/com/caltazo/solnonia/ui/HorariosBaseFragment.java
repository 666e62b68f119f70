/*
 * Abstract base for screens that show a timetable in a WeekView; month loading and long-press
 * handling are left to subclasses. onCreateView inflates the shared layout and registers the
 * fragment as the event-click, month-change, event long-press and empty-view long-press listener.
 * It then installs a DayLabelFormatter and scrolls to the current hour. The options menu switches
 * between day, three-day and week modes, tracked in viewMode, and each switch resizes gaps and
 * text to fit. onEventClick does nothing here, so clicking an event has no effect unless a
 * subclass overrides it.
 */
package com.caltazo.solnonia.ui;

import android.graphics.RectF;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alamkanak.weekview.WeekView;
import com.alamkanak.weekview.WeekViewEvent;
import com.caltazo.solnonia.R;

import app.DayLabelFormatter;
import java.util.Calendar;

/**
 * Base fragment that shows a schedule in a {@link WeekView}.
 */
public abstract class HorariosBaseFragment extends MyBaseFragment
        implements WeekView.EventClickListener, com.alamkanak.weekview.MonthLoader.MonthChangeListener,
                   WeekView.EventLongPressListener, WeekView.EmptyViewLongPressListener {

    public WeekView weekView;
    /**
     * 1 means day mode, 2 three-day mode and 3 week mode. Each mode case in onOptionsItemSelected
     * skips its work when this already matches.
     */
    public int viewMode = 2;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_horarios, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_horarios_base, container, false);
        setupToolbar(rootView);

        weekView = (WeekView) rootView.findViewById(R.id.weekView);
        weekView.setOnEventClickListener(this);
        weekView.setMonthChangeListener(this);
        weekView.setEventLongPressListener(this);
        // These four calls only register the listeners. WeekView calls the overrides later as the
        // user scrolls or taps.
        weekView.setEmptyViewLongPressListener(this);

        // The false flag asks the formatter for the non-week label format used by day and
        // three-day modes.
        weekView.setDateTimeInterpreter(new DayLabelFormatter(this, false));

        // Set initial view
        weekView.goToHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));

        return rootView;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Every menu item resets the label formatter; the week item, or any item but the day and
        // three-day ones while in week mode, asks for the week format.
        boolean weekview = item.getItemId() == R.id.action_week_view || (viewMode == 3
                && item.getItemId() != R.id.action_day_view && item.getItemId() != R.id.action_three_day_view);
        // A new formatter is installed even for items such as home or asignatura. In week mode,
        // action_today gives true and keeps the week format, while action_day_view gives false.
        weekView.setDateTimeInterpreter(new DayLabelFormatter(this, weekview));

        switch (item.getItemId()) {

            case android.R.id.home:
                listener.openDrawer();
                return true;

            case R.id.action_today:
                weekView.goToDate(Calendar.getInstance());
                weekView.goToHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                return true;

            case R.id.action_day_view:
                if (viewMode != 1) {
                    // Toggles the checked state only when the mode actually changes.
                    item.setChecked(!item.isChecked());
                    viewMode = 1;
                    weekView.setNumberOfVisibleDays(1);
                    // Lets change some dimensions to best fit the view
                    weekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
                    // Sizes are given in sp and converted to pixels with the screen's metrics, so
                    // 12sp grows with the user's font scale.
                    weekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
                    weekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
                    // Scrolls to the current hour; at 14:30 the view shows hour 14.
                    weekView.goToHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                }
                return true;

            case R.id.action_three_day_view:
                if (viewMode != 2) {
                    item.setChecked(!item.isChecked());
                    viewMode = 2;
                    weekView.setNumberOfVisibleDays(3);
                    // Lets change some dimensions to best fit the view
                    weekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
                    weekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
                    weekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
                    weekView.goToHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                }
                return true;

            case R.id.action_week_view:
                if (viewMode != 3) {
                    item.setChecked(!item.isChecked());
                    viewMode = 3;
                    weekView.setNumberOfVisibleDays(7);
                    // Lets change some dimensions to best fit the view.
                    weekView.setColumnGap((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
                    // Week mode uses a 2dp gap and 10sp text so seven columns fit, against 8dp and
                    // 12sp in the other modes.
                    weekView.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
                    weekView.setEventTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
                    weekView.goToHour(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
                }
                return true;

            case R.id.action_asignatura:
                // Opens destination 10 for the asignatura item.
                listener.navigateTo(10, null, true);
                return true;

            default:
                // Returning false leaves any other item for other handlers to process.
                return false;
        }
    }

    @Override
    public void onEventClick(WeekViewEvent event, RectF rectF) { }
}
