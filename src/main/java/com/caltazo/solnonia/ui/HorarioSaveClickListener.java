/*
 * Validates and saves the schedule dialog when OK is pressed. It requires non-empty teacher, place
 * and section, at least one checked day and both times set, and otherwise shows a message and
 * leaves the dialog open. On success it writes the fields into the owner's current slot, first
 * adding a new slot to horarios when editIndex is negative. It then stores the whole list under
 * storageKey, rebuilds the schedule, notifies the dismiss listener and closes the dialog.
 */
package com.caltazo.solnonia.ui;

import android.view.View;

import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.R;
import com.caltazo.solnonia.models.AsignaturaHorario;

public class HorarioSaveClickListener implements View.OnClickListener {
    public final HorarioShowListener showListener;

    public HorarioSaveClickListener(HorarioShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View view) {
        // The text is taken as typed, without trimming, so a field holding only spaces passes the
        // emptiness check.
        String teacher = String.valueOf(showListener.owner.teacherInput.getText());
        String place = String.valueOf(showListener.owner.placeInput.getText());
        String section = String.valueOf(showListener.owner.sectionInput.getText());
        String startTime = String.valueOf(showListener.owner.startInput.getText());
        String endTime = String.valueOf(showListener.owner.endInput.getText());
        String title = showListener.owner.getStringOrEmpty(
                showListener.owner.editIndex < 0 ? R.string.gl_new_horario : R.string.gl_edit_horario);

        if (!teacher.equals("") && !place.equals("") && !section.equals("")) {
            // Days are stored as digits: 1 = Sunday, 2 = Monday ... 7 = Saturday
            String days = "";
            // Days are appended in Monday-first order, so Monday, Friday and Sunday give "261".
            if (showListener.owner.mondayBox.isChecked()) {
                days = "2";
            }
            if (showListener.owner.tuesdayBox.isChecked()) {
                days += "3";
            }
            if (showListener.owner.wednesdayBox.isChecked()) {
                days += "4";
            }
            if (showListener.owner.thursdayBox.isChecked()) {
                days += "5";
            }
            if (showListener.owner.fridayBox.isChecked()) {
                days += "6";
            }
            if (showListener.owner.saturdayBox.isChecked()) {
                days += "7";
            }
            if (showListener.owner.sundayBox.isChecked()) {
                days += "1";
            }

            if (days.equals("")) {
                showListener.owner.showDialog(title,
                        showListener.owner.getStringOrEmpty(R.string.gl_por_favor_esp_dias));
            } else if (startTime.equals("00:00 AM") || endTime.equals("00:00 AM")) {
                showListener.owner.showDialog(title,
                        showListener.owner.getStringOrEmpty(R.string.gl_por_favor_esp_horas));
            } else {
                // A negative editIndex means adding: the new slot is appended to horarios before
                // it is filled in, while an edit changes the existing list element in place.
                if (showListener.owner.editIndex < 0) {
                    showListener.owner.currentHorario = new AsignaturaHorario();
                    showListener.owner.horarios.add(showListener.owner.currentHorario);
                }

                showListener.owner.currentHorario.teacher = teacher;
                showListener.owner.currentHorario.section = section;
                showListener.owner.currentHorario.place = place;
                showListener.owner.currentHorario.days = days;
                showListener.owner.currentHorario.startTime = startTime;
                // The owner's color is 0 when no color was picked for a new slot.
                showListener.owner.currentHorario.color = showListener.owner.color;
                showListener.owner.currentHorario.endTime = endTime;

                // The whole list is rewritten, one slot per line, every time a single slot is
                // saved.
                SolnoniaApp.instance.saveSetting(showListener.owner.storageKey,
                        AsignaturaHorario.listToString(showListener.owner.horarios));
                SolnoniaApp.instance.buildSchedule();

                if (showListener.owner.dismissListener != null) {
                    showListener.owner.dismissListener.onDismiss(showListener.alertDialog);
                }
                showListener.alertDialog.dismiss();
            }
        } else {
            showListener.owner.showDialog(title,
                    showListener.owner.getStringOrEmpty(R.string.gl_por_favor_comp_datos));
        }
    }
}
