/*
 * Models one weekly schedule slot and its text form: seven '>'-joined fields per slot (teacher,
 * section, place, day digits, start time, end time, color) and one slot per line for a list.
 * parseList builds each slot through the text constructor, which also derives 24-hour start and
 * end hours and minutes from the time text. listToString joins the toString results with newlines,
 * so the two methods read and write the same shape.
 */
package com.caltazo.solnonia.models;

import java.util.ArrayList;

public class AsignaturaHorario {
    public String teacher;
    public String section;
    public String place;
    public String days;
    public String startTime;
    public String endTime;
    /**
     * Written in decimal by toString and read back with Integer.parseInt; 0 is the default.
     */
    public int color;

    /**
     * Derived only by the text constructor; they stay 0 for a slot built any other way.
     */
    public int startHour;
    public int startMinute;
    public int endHour;
    public int endMinute;

    /**
     * A null list gives null and an empty list gives the empty string.
     */
    public static String listToString(ArrayList<AsignaturaHorario> horarios) {
        if (horarios != null) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < horarios.size(); i++) {
                if (i > 0)
                    sb.append("\n");
                sb.append(horarios.get(i).toString());
            }
            return sb.toString();
        }
        return null;
    }

    public static ArrayList<AsignaturaHorario> parseList(String str) {
        ArrayList<AsignaturaHorario> horarios = new ArrayList<AsignaturaHorario>();
        // Null or empty text gives an empty list; otherwise every line becomes one slot through
        // the text constructor.
        if (str != null && !str.equals("")) {
            String[] splitted = str.split("\n");

            for (int i = 0; i < splitted.length; i++) {
                horarios.add(new AsignaturaHorario(splitted[i]));
            }
        }
        return horarios;
    }

    public boolean containsDay(int day) {
        if (this.days == null) {
            return false;
        } else {
            // Matches the digit as a substring, so day 2 is found in days "261"; the schedule
            // dialog stores 1 for Sunday through 7 for Saturday.
            return this.days.contains("" + day);
        }
    }

    @Override
    public String toString() {
        return this.teacher + ">" + this.section + ">" + this.place + ">" + this.days + ">" + this.startTime + ">"
                + this.endTime + ">" + this.color;
    }

    /**
     * Starts every text field as "" and color as 0, unlike the text constructor, whose fields stay
     * null until parsed.
     */
    public AsignaturaHorario() {
        super();
        this.teacher = "";
        this.section = "";
        this.place = "";
        this.days = "";
        this.startTime = "";
        this.endTime = "";
        this.color = 0;
    }

    public AsignaturaHorario(String str) {
        super();

        // A null line leaves every text field null and the derived numbers at 0.
        if (str == null) {
            return;
        }

        String[] values = (str + ">>>>").split(">");

        // A missing field or an unparsable number stops parsing here; fields set so far keep their
        // values and the rest stay null or 0, so a line without a color leaves color and all four
        // derived numbers at 0.
        try {
            this.teacher = values[0];
            this.section = values[1];
            this.place = values[2];
            this.days = values[3];
            this.startTime = values[4].trim();
            this.endTime = values[5].trim();
            this.color = Integer.parseInt(values[6]);

            // Replacing the space with ':' splits "02:30 PM" into "02", "30" and "PM", so index 0
            // holds the hour and index 1 the minute.
            String[] splittedFromHour = this.startTime.replace(" ", ":").toUpperCase().split(":");
            String[] splittedToHour = this.endTime.replace(" ", ":").toUpperCase().split(":");

            // The hour is taken modulo 12 and the "pm" test adds 12, so "02:30 PM" gives 14,
            // "12:15 PM" gives 12 and "12:15 AM" gives 0. The leading "0" lets an empty hour parse
            // as 0.
            this.startHour = Integer.parseInt("0" + splittedFromHour[0]) % 12
                    + (this.startTime.toLowerCase().contains("pm") ? 12 : 0);
            this.startMinute = Integer.parseInt("0" + splittedFromHour[1]);
            this.endHour = Integer.parseInt(splittedToHour[0]) % 12
                    + (this.endTime.toLowerCase().contains("pm") ? 12 : 0);
            this.endMinute = Integer.parseInt(splittedToHour[1]);
        } catch (Exception ex) {
        }
    }

}
