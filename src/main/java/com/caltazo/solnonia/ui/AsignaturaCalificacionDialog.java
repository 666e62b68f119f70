/*
 * Shows an editing form for one grade record, filled from gradeEntry. onCreateDialog binds the
 * five inputs and builds an alert dialog whose OK button has no handler at build time.
 * CalificacionShowListener attaches CalificacionSaveClickListener once the dialog is shown, and
 * that listener copies the trimmed inputs back into gradeEntry and stores the record under
 * storageKey.
 */
package com.caltazo.solnonia.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.models.AsignaturaCalificacion;

/**
 * Dialog for entering the grade record of an asignatura.
 */
public class AsignaturaCalificacionDialog extends MyAppCompatDialogFragment {

    /**
     * Settings key the saved record is written under.
     */
    public String storageKey;
    /**
     * Must be set before OK is pressed, because the save listener writes into it directly; a null
     * entry only skips the prefilling.
     */
    public AsignaturaCalificacion gradeEntry;
    public EditText teacherInput;
    public EditText evaluationInput;
    public EditText sectionInput;
    public EditText periodInput;
    public EditText gradeInput;

    public DialogInterface.OnDismissListener dismissListener = null;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_asignatura_calificacion, null);

        teacherInput = ((EditText) dialogView.findViewById(R.id.txt_docente));
        evaluationInput = ((EditText) dialogView.findViewById(R.id.txt_evaluacion));
        sectionInput = ((EditText) dialogView.findViewById(R.id.txt_seccion));
        periodInput = ((EditText) dialogView.findViewById(R.id.txt_periodo));
        gradeInput = ((EditText) dialogView.findViewById(R.id.txt_calificacion));

        if (gradeEntry != null) {
            teacherInput.setText(gradeEntry.teacher == null ? "" : gradeEntry.teacher);
            sectionInput.setText(gradeEntry.section == null ? "" : gradeEntry.section);
            periodInput.setText(gradeEntry.period == null ? "" : gradeEntry.period);
            gradeInput.setText(gradeEntry.grade == null ? "" : gradeEntry.grade);
            // The evaluation is prefilled only when it is a non-empty substring of "12345", such
            // as "3" or "45"; any other value leaves the field empty.
            if (gradeEntry.evaluation != null && !gradeEntry.evaluation.equals("")
                    && "12345".contains(gradeEntry.evaluation)) {
                evaluationInput.setText(gradeEntry.evaluation);
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(dialogView)
                .setTitle(getStringOrEmpty(R.string.gl_calificacion))
                .setNegativeButton("cancel", null)
                .setPositiveButton("ok", null);

        final Dialog alertDialog = builder.create();

        // The positive button exists only after the dialog is shown, so its real handler is
        // installed from the show listener.
        alertDialog.setOnShowListener(new CalificacionShowListener(this, alertDialog));
        return alertDialog;
    }

    /**
     * Trims the text; any exception, such as one from a null view, gives "".
     */
    public String readText(TextView input) {
        try {
            return input.getText().toString().trim();
        } catch (Exception ex) {
            return "";
        }
    }
}
