/*
 * Edits one entry of a note list shared with the caller. onCreateDialog fills the inputs from
 * notas at editIndex, or leaves them empty, and wires the colour, date and time pickers. save
 * writes the inputs back into that same entry or a newly appended one, stores the whole list, then
 * calls dismissListener. The caller must set notas and prefKey first, and the activity is cast to
 * MyBaseFragment.FragmentHost for the colour picker and notifications.
 */
package com.caltazo.solnonia.ui;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.NotificationCompat;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.SolnoniaApp;
import com.caltazo.solnonia.models.AsignaturaNota;
import com.caltazo.solnonia.utils;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Dialog for adding or editing a note of an asignatura. A note with a date and time still to come
 * schedules its notification through the host.
 */
public class AsignaturaNotaDialog extends MyAppCompatDialogFragment {

    public ArrayList<AsignaturaNota> notas;
    /**
     * -1 means a new note. An index past the end also leaves currentNota null, so save appends
     * instead of editing.
     */
    public int editIndex = -1;
    public String prefKey;
    // key "A" of the asignatura; set by the caller, nothing reads or writes it
    public String activePrefKey;
    public AsignaturaNota currentNota;

    public TextView titleInput;
    public TextView textInput;
    public TextView dateInput;
    public TextView timeInput;
    public Button colorButton;
    /**
     * This stays 0 until a colour is set, and a note saved with 0 is treated as having no colour
     * when it is edited again.
     */
    public int color;

    public DialogInterface.OnDismissListener dismissListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View dialogView = getActivity().getLayoutInflater().inflate(R.layout.dialog_asignatura_nota, null);
        titleInput = dialogView.findViewById(R.id.txt_titulo);
        textInput = dialogView.findViewById(R.id.txt_texto);
        dateInput = dialogView.findViewById(R.id.txt_fecha);
        timeInput = dialogView.findViewById(R.id.txt_hora);
        colorButton = dialogView.findViewById(R.id.btn_color);

        if (editIndex >= 0 && editIndex < notas.size()) {
            currentNota = notas.get(editIndex);
            titleInput.setText(currentNota.title);
            textInput.setText(currentNota.text);
            dateInput.setText(currentNota.eventDate);
            timeInput.setText(currentNota.eventTime);
            if (currentNota.colorValue != 0) setColor(currentNota.colorValue);
        }

        // The negative button has no handler, so cancelling closes the dialog without going
        // through save.
        final AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                .setView(dialogView)
                .setTitle(getStringOrEmpty(editIndex < 0 ? R.string.gl_new_note : R.string.gl_edit_note))
                .setNegativeButton("cancel", null)
                .setPositiveButton("ok", null)
                .create();

        // The save handler replaces the positive button's, so an incomplete note keeps the dialog open.
        alertDialog.setOnShowListener(dialog -> alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(view -> save(alertDialog)));

        // The picker always opens at blue, whatever the current colour. A pick goes to setColor,
        // and closing the picker without a pick changes nothing.
        colorButton.setOnClickListener(view -> ((MyBaseFragment.FragmentHost) getActivity()).showColorPicker(Color.BLUE,
                new ColorPickerDialogListener() {
                    @Override
                    public void onColorSelected(int dialogId, int color) {
                        setColor(color);
                    }

                    @Override
                    public void onDialogDismissed(int dialogId) {
                    }
                }));

        // The time is read once when the dialog is built, so the pickers start on that day and at
        // that hour with minute 0, in a 12-hour view.
        final Calendar now = Calendar.getInstance();
        // DatePicker months start at 0, hence month + 1: month 2, day 5 is written as YYYY/03/05.
        dateInput.setOnClickListener(view -> new DatePickerDialog(getContext(), (picker, year, month, day) ->
                dateInput.setText(String.format(Locale.US, "%04d/%02d/%02d", year, month + 1, day)),
                now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH)).show());
        timeInput.setOnClickListener(view -> new TimePickerDialog(getContext(), (picker, hour, minute) ->
                timeInput.setText(utils.formatTime(hour, minute)), now.get(Calendar.HOUR_OF_DAY), 0, false).show());
        return alertDialog;
    }

    public void setColor(int color) {
        this.color = color;
        colorButton.setTextColor(utils.contrastColor(color));
        colorButton.setBackgroundColor(color);
    }

    /**
     * A note needs a title. The whole list is rewritten under prefKey as JSON.
     */
    public void save(Dialog alertDialog) {
        String title = titleInput.getText().toString().trim();
        // The title is trimmed first, so a title of only spaces counts as empty, and the dialog
        // stays open behind the message.
        if (title.equals("")) {
            showDialog(getStringOrEmpty(editIndex < 0 ? R.string.gl_new_note : R.string.gl_edit_note),
                    getStringOrEmpty(R.string.gl_por_favor_comp_datos));
            return;
        }
        // The new note is only created and appended here, so an empty title never adds an entry to
        // notas.
        if (currentNota == null) {
            currentNota = new AsignaturaNota();
            notas.add(currentNota);
        }
        currentNota.title = title;
        currentNota.text = textInput.getText().toString().trim();
        currentNota.eventDate = dateInput.getText().toString();
        currentNota.eventTime = timeInput.getText().toString();
        currentNota.colorValue = color;
        // The whole list is serialised and stored again, not just this note, so any other changes
        // to notas are saved too.
        SolnoniaApp.instance.saveSetting(prefKey, AsignaturaNota.listToJson(notas).toString());

        // The notification uses the saved title and text on channel channel_1, and the host
        // schedules it for getDateTime().
        if (currentNota.isUpcoming()) {
            ((MyBaseFragment.FragmentHost) getActivity()).scheduleNotification(
                    new NotificationCompat.Builder(getContext(), "channel_1")
                            .setSmallIcon(android.R.drawable.ic_popup_reminder)
                            .setContentTitle(currentNota.title)
                            .setContentText(currentNota.text)
                            .setAutoCancel(true)
                            .build(),
                    currentNota.getDateTime());
        }

        // The listener runs after the list has been saved and before dismiss, so it sees the
        // updated notas.
        if (dismissListener != null) dismissListener.onDismiss(alertDialog);
        alertDialog.dismiss();
    }
}
