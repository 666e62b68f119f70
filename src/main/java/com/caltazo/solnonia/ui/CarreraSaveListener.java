/*
 * Saves a career group's selection when the dialog is confirmed, then goes to destination 20. It
 * sets a "1" flag under the group's "E" key and picks a random opaque color. It records the
 * teacher, section and period as an AsignaturaCalificacion under the "C" key. It turns the
 * selected section's non-virtual schedule entries into AsignaturaHorario objects stored under the
 * "H" key. All three keys end in fragment.selectedGroup.code and differ only in their prefix.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;
import android.graphics.Color;

import com.caltazo.solnonia.Constantes;
import com.caltazo.solnonia.buffers.FBProgramacionHorario;
import com.caltazo.solnonia.models.AsignaturaCalificacion;
import com.caltazo.solnonia.models.AsignaturaHorario;

import java.util.ArrayList;
import java.util.Random;

/**
 * Handles the confirm button of the career-group save dialog.
 */
public class CarreraSaveListener implements DialogInterface.OnClickListener {

    public final CarreraFragment fragment;

    public CarreraSaveListener(CarreraFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {

        //Graba

        String saved = fragment.career.buildKeyWith(fragment.getApp().getUsuario(), "E") + fragment.selectedGroup.code;
        fragment.getApp().saveSetting(saved, "1");

        Random rnd = new Random();
        // One color per save, copied into every schedule entry built below.
        fragment.defaultColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

        //Graba los datos de calificación en la key con prefijo C
        AsignaturaCalificacion asignaturaCalificacion = new AsignaturaCalificacion();
        // The teacher here is looked up through programacion by the section's number. The schedule
        // entries take their teacher name from fragment.selectedTeacher instead.
        asignaturaCalificacion.teacher = fragment.programacion.getProfesor(fragment.selectedSection.getNumero()).getNombre();
        asignaturaCalificacion.section = fragment.selectedSection.getCodigo();
        asignaturaCalificacion.period = fragment.programacion.getPeriodo();

        //Graba los horarios en la key con prefijo H
        ArrayList<AsignaturaHorario> horarios = new ArrayList<>();

        for(int s = 0; s < fragment.selectedSection.getHorarioCount(); s++) {
            FBProgramacionHorario horario = fragment.selectedSection.getHorario(s);
            String lugar = fragment.programacion.getLugar(horario.getLugar());
            // " a " becomes ">", so "10 a 12" gives "10>12".
            String periodo = fragment.programacion.getHoras(horario.getBloque()).trim().replace(" a ", ">");

            // Skips "VIRTUAL" places and periods of four or fewer characters, so "1>2" is dropped
            // and "10>12" is kept.
            if(!lugar.equals("VIRTUAL") && periodo.length()>4) {
                AsignaturaHorario asignaturaHorario = new AsignaturaHorario();
                asignaturaHorario.section = fragment.selectedSection.getCodigo();
                asignaturaHorario.teacher = fragment.selectedTeacher.getNombre();
                asignaturaHorario.place = lugar;
                asignaturaHorario.color = fragment.defaultColor;

                String dias = fragment.programacion.getDias(horario.getDia());
                String diasAsig = "";

                // LU..SA map to 2..7 and DO to 1, appended in this order with commas. "MA VI DO"
                // gives "3,6,1".
                if (dias.indexOf("LU") >= 0) {
                    diasAsig = "" + "2";
                }
                if (dias.indexOf("MA") >= 0) {
                    diasAsig += (!diasAsig.equals("") ? "," : "") + 3;
                }
                if (dias.indexOf("MI") >= 0) {
                    diasAsig += (!diasAsig.equals("") ? "," : "") + 4;
                }
                if (dias.indexOf("JU") >= 0) {
                    diasAsig += (!diasAsig.equals("") ? "," : "") + 5;
                }
                if (dias.indexOf("VI") >= 0) {
                    diasAsig += (!diasAsig.equals("") ? "," : "") + 6;
                }
                if (dias.indexOf("SA") >= 0) {
                    diasAsig += (!diasAsig.equals("") ? "," : "") + 7;
                }
                if (dias.indexOf("DO") >= 0) {
                    diasAsig += (!diasAsig.equals("") ? "," : "") + 1;
                }
                asignaturaHorario.days = diasAsig;

                if(periodo.contains(">")){
                    String[] horas = periodo.split(">");
                    // A "0" prefix turns an empty side into index 0. Each side indexes
                    // Constantes.horas, so an out-of-range number throws.
                    horas[0] = Constantes.horas[Integer.parseInt("0" + horas[0])] + "";
                    horas[1] = Constantes.horas[Integer.parseInt("0" + horas[1])] + "";

                    asignaturaHorario.startTime = horas[0];
                    asignaturaHorario.endTime = horas[1];

                }
                else{
                    // Entries with no ">" keep empty start and end times.
                    asignaturaHorario.startTime = "";
                    asignaturaHorario.endTime = "";
                }

                horarios.add(asignaturaHorario);
            }
        }

        // Both keys follow the same scheme as the "E" flag and differ only in the "C" or "H"
        // prefix.
        String savData = fragment.career.buildKeyWith(fragment.getApp().getUsuario(), "C")+ fragment.selectedGroup.code;
        String savHorario = fragment.career.buildKeyWith(fragment.getApp().getUsuario(), "H")+ fragment.selectedGroup.code;

        // Each write replaces any earlier value under its key. The grade data is written before
        // the schedule.
        fragment.getApp().saveSetting(savData, asignaturaCalificacion.toString());
        fragment.getApp().saveSetting(savHorario, AsignaturaHorario.listToString(horarios));

        // Runs only after all three settings are stored.
        fragment.listener.navigateTo(20, null, false);

    }
}
