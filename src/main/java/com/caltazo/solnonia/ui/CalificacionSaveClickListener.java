/*
 * Saves the grade dialog when OK is pressed: it copies the trimmed text of the five inputs into
 * the owner's gradeEntry, stores the record's '>'-joined form under storageKey, then notifies the
 * owner's dismiss listener and closes the dialog.
 */
package com.caltazo.solnonia.ui;

import android.view.View;

import com.caltazo.solnonia.SolnoniaApp;

public class CalificacionSaveClickListener implements View.OnClickListener {
    public final CalificacionShowListener showListener;

    public CalificacionSaveClickListener(CalificacionShowListener showListener) {
        this.showListener = showListener;
    }

    @Override
    public void onClick(View view) {
        showListener.owner.gradeEntry.teacher = showListener.owner.readText(showListener.owner.teacherInput);
        showListener.owner.gradeEntry.section = showListener.owner.readText(showListener.owner.sectionInput);
        showListener.owner.gradeEntry.period = showListener.owner.readText(showListener.owner.periodInput);
        showListener.owner.gradeEntry.grade = showListener.owner.readText(showListener.owner.gradeInput);
        showListener.owner.gradeEntry.evaluation = showListener.owner.readText(showListener.owner.evaluationInput);

        // Empty inputs are saved as empty fields, so an untouched form stores ">>>>".
        SolnoniaApp.instance.saveSetting(showListener.owner.storageKey, showListener.owner.gradeEntry.toString());

        // The dismiss listener is called directly with the dialog, before dismiss() runs.
        if (showListener.owner.dismissListener != null) {
            showListener.owner.dismissListener.onDismiss(showListener.alertDialog);
        }
        showListener.alertDialog.dismiss();
    }
}
