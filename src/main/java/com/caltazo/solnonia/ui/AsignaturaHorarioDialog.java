/*
 * Shows a form to add a schedule slot to horarios or edit the one at editIndex, with weekday
 * boxes, a color button and two time fields that open time pickers. onCreateDialog binds the
 * views, prefills them when editIndex points into the list, and builds an alert dialog whose OK
 * handler is attached later by HorarioShowListener. The save handler reads these public fields
 * back, so horarios, editIndex, storageKey, color and the view fields are state shared with it.
 */
package com.caltazo.solnonia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.models.AsignaturaHorario;
import com.caltazo.solnonia.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * Dialog for adding or editing an asignatura schedule entry.
 */
public class AsignaturaHorarioDialog extends MyAppCompatDialogFragment {

    /**
     * The full list of slots saved under storageKey; a new slot is appended to it and an edited
     * one is changed in place.
     */
    public ArrayList<AsignaturaHorario> horarios;
    /**
     * -1 means a new slot; an index into horarios selects the slot to edit and picks the edit
     * title.
     */
    public int editIndex = -1;
    public String storageKey;
    /**
     * The slot being edited; when adding, the save handler sets it to the new slot.
     */
    public AsignaturaHorario currentHorario;

    public CheckBox mondayBox;
    public CheckBox tuesdayBox;
    public CheckBox wednesdayBox;
    public CheckBox thursdayBox;
    public CheckBox fridayBox;
    public CheckBox saturdayBox;
    public CheckBox sundayBox;
    public Button colorButton;
    public TextView teacherInput;
    public TextView sectionInput;
    public TextView placeInput;
    public TextView startInput;
    public TextView endInput;

    /**
     * Stays 0 until the picker returns a color or an edited slot brings a non-zero one.
     */
    public int color;
    /**
     * Initial times of the pickers, refreshed from the field text on each click and otherwise left
     * at their previous values, which start at 0.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    public DialogInterface.OnDismissListener dismissListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_asignatura_horario, null);

        colorButton = ((Button) dialogView.findViewById(R.id.btn_color));
        teacherInput = ((TextView) dialogView.findViewById(R.id.txt_docente));
        sectionInput = ((TextView) dialogView.findViewById(R.id.txt_secion));
        placeInput = ((TextView) dialogView.findViewById(R.id.txt_lugar));
        mondayBox = ((CheckBox) dialogView.findViewById(R.id.cb_lunes));
        tuesdayBox = ((CheckBox) dialogView.findViewById(R.id.cb_martes));
        wednesdayBox = ((CheckBox) dialogView.findViewById(R.id.cb_miercoles));
        thursdayBox = ((CheckBox) dialogView.findViewById(R.id.cb_jueves));
        fridayBox = ((CheckBox) dialogView.findViewById(R.id.cb_viernes));
        saturdayBox = ((CheckBox) dialogView.findViewById(R.id.cb_sabado));
        sundayBox = ((CheckBox) dialogView.findViewById(R.id.cb_domingo));
        startInput = ((TextView) dialogView.findViewById(R.id.txt_desde));
        endInput = ((TextView) dialogView.findViewById(R.id.txt_hasta));

        // Without a list there is nothing to edit, so the dialog falls back to adding a new slot.
        if (horarios == null) {
            horarios = new ArrayList<AsignaturaHorario>();
            editIndex = -1;
        }

        // currentHorario is the list element itself, so the save handler's changes go straight
        // into horarios.
        if (editIndex >= 0 && editIndex < horarios.size()) {
            currentHorario = horarios.get(editIndex);

            teacherInput.setText(currentHorario.teacher);
            placeInput.setText(currentHorario.place);
            sectionInput.setText(currentHorario.section);
            startInput.setText(currentHorario.startTime);
            endInput.setText(currentHorario.endTime);

            // Digits map as in the save handler, 1 for Sunday and 2 for Monday up to 7 for
            // Saturday, so days "261" checks Monday, Friday and Sunday.
            if (currentHorario.days != null) {
                mondayBox.setChecked(currentHorario.days.contains("2"));
                tuesdayBox.setChecked(currentHorario.days.contains("3"));
                wednesdayBox.setChecked(currentHorario.days.contains("4"));
                thursdayBox.setChecked(currentHorario.days.contains("5"));
                fridayBox.setChecked(currentHorario.days.contains("6"));
                saturdayBox.setChecked(currentHorario.days.contains("7"));
                sundayBox.setChecked(currentHorario.days.contains("1"));
            }

            // A color of 0 keeps the button's default look.
            if (currentHorario.color != 0) {
                color = currentHorario.color;
                colorButton.setTextColor(utils.contrastColor(color));
                colorButton.setBackgroundColor(color);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView)
                .setTitle(getStringOrEmpty(editIndex < 0 ? R.string.gl_new_horario : R.string.gl_edit_horario))
                .setNegativeButton("cancel", null)
                .setPositiveButton("ok", null);

        final Dialog alertDialog = builder.create();

        // Installs the validating OK handler, which closes the dialog only when the entry is
        // accepted.
        alertDialog.setOnShowListener(new HorarioShowListener(this, alertDialog));

        colorButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hosting activity must implement FragmentHost, or this cast throws.
                final MyBaseFragment.FragmentHost activity = (MyBaseFragment.FragmentHost) getActivity();
                // The picker starts at blue; a selection updates the shared color field and the
                // button, and dismissing it without a choice changes nothing.
                activity.showColorPicker(Color.BLUE, new ColorPickerDialogListener() {
                    @Override
                    public void onDialogDismissed(int dialogId) {
                    }

                    @Override
                    public void onColorSelected(int dialogId, int color) {
                        AsignaturaHorarioDialog.this.color = color;
                        colorButton.setTextColor(utils.contrastColor(color));
                        colorButton.setBackgroundColor(color);
                    }
                });
            }
        });

        startInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field text is parsed in the default locale and read with HOUR_OF_DAY, so
                // "02:30 PM" gives startHour 14 and startMinute 30; an empty or unparsable field
                // throws ParseException, which is caught.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
                try {
                    Date fecha = simpleDateFormat.parse(String.valueOf(startInput.getText()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fecha);
                    startHour = calendar.get(Calendar.HOUR_OF_DAY);
                    startMinute = calendar.get(Calendar.MINUTE);
                } catch (ParseException e) {
                }

                try {
                    // false selects the 12-hour picker; the chosen time is written only to the
                    // field text, and startHour and startMinute are read back from that text on
                    // the next click.
                    new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            startInput.setText(utils.formatTime(hourOfDay, minute));
                        }
                    }, startHour, startMinute, false).show();
                } catch (Exception e) {
                }
            }
        });

        endInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If parsing fails, the previously stored endHour and endMinute are used as the
                // picker's initial time.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm aa");
                try {
                    Date fecha = simpleDateFormat.parse(String.valueOf(endInput.getText()));
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(fecha);
                    endHour = calendar.get(Calendar.HOUR_OF_DAY);
                    endMinute = calendar.get(Calendar.MINUTE);
                } catch (ParseException e) {
                }

                try {
                    // As with the start time, the picked time goes only into the field text, which
                    // the save handler reads.
                    new TimePickerDialog(getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                            endInput.setText(utils.formatTime(hourOfDay, minute));
                        }
                    }, endHour, endMinute, false).show();
                } catch (Exception e) {
                }
            }
        });

        // Tapping either label opens the same picker by forwarding the click to its time field.
        dialogView.findViewById(R.id.lbl_desde).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startInput.performClick();
                } catch (Exception ex) {
                }
            }
        });

        dialogView.findViewById(R.id.lbl_hasta).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    endInput.performClick();
                } catch (Exception ex) {
                }
            }
        });

        return alertDialog;
    }
}
