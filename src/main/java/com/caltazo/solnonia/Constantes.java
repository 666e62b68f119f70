package com.caltazo.solnonia;

/**
 * Index 0 of TIPOS_PROFESOR and EVALUACIONES is empty so stored indexes read directly. In horas
 * the index is the 24-hour hour, e.g. 13 gives "01:00 PM".
 */
public class Constantes {
    /** Day codes as stored in schedules (Sunday 1 .. Saturday 7), Monday first like the day names. */
    public static final String[] DAY_CODES = {"2", "3", "4", "5", "6", "7", "1"};

    /** Teacher types of the teaching timetable; 0 means none. */
    public static final String[] TIPOS_PROFESOR = {"", "Titular", "Adjunto", "Auxiliar", "Invitado"};

    /** Evaluation kinds, by the index stored with a grade (1 to 5). */
    public static final String[] EVALUACIONES = {"", "Parcial", "Final", "Recuperación", "Extraordinario", "Convalidación"};

    /** Times of day by the hour indexes of the teaching timetable. */
    public static final String[] horas = {
            "12:00 AM", "01:00 AM", "02:00 AM", "03:00 AM", "04:00 AM", "05:00 AM",
            "06:00 AM", "07:00 AM", "08:00 AM", "09:00 AM", "10:00 AM", "11:00 AM",
            "12:00 PM", "01:00 PM", "02:00 PM", "03:00 PM", "04:00 PM", "05:00 PM",
            "06:00 PM", "07:00 PM", "08:00 PM", "09:00 PM", "10:00 PM", "11:00 PM"};
}
