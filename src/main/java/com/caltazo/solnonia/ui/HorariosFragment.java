package com.caltazo.solnonia.ui;

import android.content.DialogInterface;
import android.text.Html;
import android.view.ContextThemeWrapper;

import androidx.appcompat.app.AlertController;
import androidx.fragment.app.FragmentActivity;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.models.AsignaturaHorario;
import com.caltazo.solnonia.models.AsignaturaNota;
import com.caltazo.solnonia.utils;
import f.EventDialog;
import model.Asignatura;
import app.SchedulesCancelListener;

import java.util.ArrayList;
import java.util.Map;

/**
 * Long-press on a schedule or note event shows a reusable dialog describing it, with edit and
 * close buttons.
 */
public class HorariosFragment extends HorariosBaseFragment {

    public Map<Asignatura, ArrayList<AsignaturaHorario>> horariosPorPeriodo;
    public Map<Asignatura, ArrayList<AsignaturaNota>> notasPorPeriodo;

    public f.EventDialog eventDialog;
    public String selectedCodigo;

    public app.solnonia.data.CareerReader horarioStore;

    @Override
    public void onEventLongPress(com.alamkanak.weekview.WeekViewEvent event, android.graphics.RectF eventRect) {
        // Kept so the edit button's listener knows which subject was pressed.
        selectedCodigo = event.a("codigo");
        String info1 = event.a("tipo");
        String msg = "";
        // Only events tagged "H" are schedule entries; any other tag is formatted as a note with
        // title and date instead.
        if(info1.equals("H")){
            int diaRes;
            switch (event.b.get(java.util.Calendar.DAY_OF_WEEK)) {
                case java.util.Calendar.SUNDAY:
                    diaRes = R.string.gl_sunday;
                    break;
                case java.util.Calendar.MONDAY:
                    diaRes = R.string.gl_monday;
                    break;
                case java.util.Calendar.TUESDAY:
                    diaRes = R.string.gl_tuesday;
                    break;
                case java.util.Calendar.WEDNESDAY:
                    diaRes = R.string.gl_wednesday;
                    break;
                case java.util.Calendar.THURSDAY:
                    diaRes = R.string.gl_thursday;
                    break;
                case java.util.Calendar.FRIDAY:
                    diaRes = R.string.gl_friday;
                    break;
                case java.util.Calendar.SATURDAY:
                    diaRes = R.string.gl_saturday;
                    break;
                // An unexpected day value leaves the resource id at 0, which is still passed on to
                // the lookup for the day name.
                default:
                    diaRes = 0;
                    break;
            }
            msg = String.format(S(R.string.gl_msg_horario),
                    event.d,
                    event.a("codigo"),
                    event.a("seccion"),
                    event.e,
                    event.a("docente"),
                    S(diaRes),
                    utils.formatTime(event.b.get(java.util.Calendar.HOUR_OF_DAY),event.b.get(java.util.Calendar.MINUTE)),
                    utils.formatTime(event.c.get(java.util.Calendar.HOUR_OF_DAY),event.c.get(java.util.Calendar.MINUTE)));

        } else {
            msg = String.format(S(R.string.gl_msg_nota),
                    event.d,
                    event.a("codigo"),
                    event.a("titulo"),
                    event.e,
                    event.a("fecha"));
        }

        android.text.Spanned body;

        // Html.fromHtml with flags exists only from API 24; older versions use the single-argument
        // form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N){
            body = Html.fromHtml(msg,Html.FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH);
        } else {
            body = Html.fromHtml(msg);
        }

        if(eventDialog == null ){
            FragmentActivity context = w();
            // The theme is resolved twice: first from 0 to get the default dialog theme, then from
            // that result for the wrapper context, so the dialog and its context share one theme.
            int dialogTheme = EventDialog.resolveTheme(context, 0);
            ContextThemeWrapper themedContext = new ContextThemeWrapper(
                    context,
                    EventDialog.resolveTheme(context, dialogTheme));
            AlertController.AlertParams builder = new AlertController.AlertParams(themedContext);
            builder.mTitle = "";
            builder.mMessage = body;
            builder.mPositiveButtonText = S(R.string.gl_edit);
            builder.mPositiveButtonListener = new HorariosConfirmListener(this);

            builder.mNegativeButtonText = S(R.string.gl_cerrar);
            builder.mNegativeButtonListener = new SchedulesCancelListener(this);
            EventDialog dialog = new EventDialog(themedContext, dialogTheme);
            builder.apply(dialog.alertController);
            // The builder keeps its default cancel flag; touching outside cancels only when that
            // flag is set.
            dialog.setCancelable(builder.mCancelable);
            if (builder.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(null);
            dialog.setOnDismissListener(null);
            DialogInterface.OnKeyListener keyListener = builder.mOnKeyListener;
            if (keyListener != null) {
                dialog.setOnKeyListener(keyListener);
            }
            eventDialog = dialog;
        }
        // The dialog is built once and reused, so only the title and message are refreshed on each
        // long-press; buttons and listeners stay as first set.
        eventDialog.setTitle("");
        eventDialog.alertController.mMessage = body;
        // The message view exists only after the dialog has been created, so before the first show
        // only the stored message is set; after that the view must be updated directly or the old
        // text stays.
        if (eventDialog.alertController.mMessageView != null) {
            eventDialog.alertController.mMessageView.setText(body);
        }
        eventDialog.show();
    }
}
