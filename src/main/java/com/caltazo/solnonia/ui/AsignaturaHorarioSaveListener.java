/*
 * Saves the user's enrollment in a subject with the selected section's schedule when the dialog is
 * confirmed, then moves to destination 20. It writes a "1" flag under the subject's "E" key and
 * picks a new random opaque color into fragment.defaultColor. It turns the section's non-virtual
 * schedule entries into AsignaturaHorario objects and stores the serialized list under the
 * subject's "H" key. Every input is read from the fragment, and the color is written back to it.
 */
package com.caltazo.solnonia.ui;

import android.content.DialogInterface;
import android.graphics.Color;

import com.caltazo.solnonia.Constantes;
import com.caltazo.solnonia.buffers.FBProgramacionHorario;
import com.caltazo.solnonia.models.AsignaturaHorario;

import java.util.ArrayList;
import java.util.Random;

/**
 * Gestiona el grabado de una asignatura con la sección seleccionada con sus respectivos horarios
 * separados por dia.
 */
public class AsignaturaHorarioSaveListener implements DialogInterface.OnClickListener {

    public final AsignaturaFragment fragment;

    public AsignaturaHorarioSaveListener(AsignaturaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int i) {

        // The key is buildKeyWith(user, "E") followed by the subject code. The "H" key built below
        // has the same shape, so both entries share the subject-code suffix.
        String saved = fragment.carrera.buildKeyWith(fragment.getApp().getUsuario(), "E")+ fragment.asignatura.getCodigo();
        fragment.getApp().saveSetting(saved, "1");

        Random rnd = new Random();
        // Alpha 255 keeps the color opaque, and each channel is drawn from 0 to 255. Every entry
        // saved below gets this same color.
        fragment.defaultColor = Color.argb(255, rnd.nextInt(256), rnd.nextInt(256), rnd.nextInt(256));

        //Graba los datos dentro de la key siguiente: H{IDASIGNATURA}

        ArrayList<AsignaturaHorario> horarios = new ArrayList<>();

        for(int s=0; s < fragment.seccionSeleccionada.getHorarioCount(); s++){
            FBProgramacionHorario horario = fragment.seccionSeleccionada.getHorario(s);
            String lugar = fragment.programacion.getLugar(horario.getLugar());
            // The hours text is trimmed and " a " becomes ">", so "10 a 12" turns into "10>12".
            String periodo = fragment.programacion.getHoras(horario.getBloque()).trim().replace(" a ", ">");

            // An entry is dropped if its place is "VIRTUAL" or its period has four or fewer
            // characters after the replacement. For example, "1>2" (3 characters) is skipped and
            // "10>12" (5 characters) is kept.
            if(!lugar.equals("VIRTUAL") && periodo.length()>4) {

                AsignaturaHorario asignaturaHorario = new AsignaturaHorario();
                asignaturaHorario.section = fragment.seccionSeleccionada.getCodigo();
                asignaturaHorario.teacher = fragment.profesor.getNombre();
                asignaturaHorario.place = lugar;
                asignaturaHorario.color = fragment.defaultColor;

                String dias = fragment.programacion.getDias(horario.getDia());
                // Days become comma-joined numbers in a fixed order: LU=2, MA=3, MI=4, JU=5, VI=6,
                // SA=7, then DO=1 last. "LU MI" gives "2,4", and "LU DO" gives "2,1". No match
                // leaves an empty string.
                String diasAsig = "";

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
                    // A "0" is put in front so an empty side parses as 0. The number is then used
                    // as an index into Constantes.horas, so "10>12" takes horas[10] and horas[12].
                    // Non-numeric text throws NumberFormatException.
                    horas[0] = Constantes.horas[Integer.parseInt("0" + horas[0])] + "";
                    horas[1] = Constantes.horas[Integer.parseInt("0" + horas[1])] + "";

                    asignaturaHorario.startTime = horas[0];
                    asignaturaHorario.endTime = horas[1];

                }
                else{
                    // A period without ">" is still saved, with empty start and end times.
                    asignaturaHorario.startTime = "";
                    asignaturaHorario.endTime = "";
                }

                horarios.add(asignaturaHorario);
            }
        }

        saved = fragment.carrera.buildKeyWith(fragment.getApp().getUsuario(), "H")+ fragment.asignatura.getCodigo();
        // The whole list replaces any earlier value under this key. An empty list is still
        // written.
        fragment.getApp().saveSetting(saved, AsignaturaHorario.listToString(horarios));

        // Navigation happens only after both settings are written.
        fragment.listener.navigateTo(20, null, false);

    }
}
