/*
 * Holds one grade record as five text fields and converts it to and from a single '>'-joined line
 * in the order grade, teacher, section, period, evaluation, with the text constructor reading the
 * form that toString writes.
 */
package com.caltazo.solnonia.models;

/**
 * Grade record of an asignatura, stored as '>'-separated text.
 */
public class AsignaturaCalificacion {

    public String grade = "";
    public String teacher = "";
    public String section = "";
    public String period = "";
    public String evaluation = "";

    @Override
    public String toString() {
        return this.grade + ">" + this.teacher + ">" + this.section + ">" + this.period + ">" + this.evaluation;
    }

    public AsignaturaCalificacion(String str) {

        if (str != null && str != "") {
            try {
                // split drops trailing empty strings, so a line such as "8>T" yields only two
                // values; the index exception is caught and section, period and evaluation keep
                // their "" defaults.
                String[] values = (str + ">>>>").split(">");
                grade = values[0];
                teacher = values[1];
                section = values[2];
                period = values[3];
                evaluation = values[4];

            } catch (Exception ex) {
            }
        }
    }

    public AsignaturaCalificacion() {

    }
}
