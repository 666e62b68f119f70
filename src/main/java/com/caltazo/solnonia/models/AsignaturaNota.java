/*
 * Represents a note or event attached to an asignatura and stores lists of them as JSON.
 * listToJson wraps each note's toJson in a "notas" array, and parseList reads that shape back
 * through fromJson, with short keys per note. getDateTime combines the event date and time into a
 * Date, which isUpcoming compares against the current time.
 */
package com.caltazo.solnonia.models;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

public class AsignaturaNota {
    public String title = null;
    public String text = null;
    public String type = "N";
    public String eventDate = "";
    public String eventTime = "";
    public int colorValue = 0;
    /**
     * Set at construction to the current time as "yyyy/MM/dd hh:mm aa" in the default locale;
     * fromJson overwrites it with the stored value or "".
     */
    public String createdAt = null;

    public AsignaturaNota() {
        super();
        Date ahora = new Date();
        String creado = "";
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy/MM/dd hh:mm aa");
            creado = f.format(ahora);
        } catch (Exception e) {

        }
        this.createdAt = creado;
    }

    public static ArrayList<AsignaturaNota> parseList(String str) {
        ArrayList<AsignaturaNota> notas = new ArrayList<AsignaturaNota>();
        // Invalid JSON, a missing "notas" array or a bad element stops the loop, but the notes
        // read before that are still returned, so the result is never null.
        try {
            JSONObject raiz = new JSONObject(str);
            JSONArray notasArray = raiz.getJSONArray("notas");
            for (int i = 0; i < notasArray.length(); i++) {
                notas.add(AsignaturaNota.fromJson(notasArray.getJSONObject(i)));
            }
        } catch (Exception e) {

        }
        return notas;
    }

    public static JSONObject listToJson(ArrayList<AsignaturaNota> notas) {
        JSONObject json = new JSONObject();

        // A null list throws here, and the caught exception leaves an empty object with no "notas"
        // key.
        try {
            JSONArray nj = new JSONArray();

            for (int i = 0; i < notas.size(); i++) {
                nj.put(notas.get(i).toJson());
            }
            json.put("notas", nj);
        } catch (Exception e) {

        }

        return json;
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();

        try {
            // putOpt skips null values, so a null title or text is left out and fromJson reads it
            // back as "".
            json.putOpt("tit", title);
            json.putOpt("txt", text);
            json.putOpt("tip", type);
            json.putOpt("fec", eventDate);
            json.putOpt("hor", eventTime);
            json.putOpt("col", colorValue);
            json.putOpt("date", createdAt);
        } catch (Exception e) {

        }

        return json;
    }

    public static AsignaturaNota fromJson(JSONObject json) {
        AsignaturaNota nota = new AsignaturaNota();
        nota.title = json.optString("tit", "");
        nota.text = json.optString("txt", "");
        // A missing type becomes "" here rather than the field default "N".
        nota.type = json.optString("tip", "");
        nota.eventDate = json.optString("fec", "");
        nota.eventTime = json.optString("hor", "");
        nota.colorValue = json.optInt("col", 0);
        nota.createdAt = json.optString("date", "");
        return nota;
    }

    public Date getDateTime() {
        // A time of 8 characters such as "09:05 PM" is used as is, while a shorter one such as
        // "9:05 PM" gets a leading "0" to become "09:05 PM".
        String fullDateStr = this.eventDate + " " + (this.eventTime.length() == 8 ? "" : "0") + this.eventTime;
        Date fechaHora = null;

        try {
            // Locale.US fixes the AM/PM markers the parser accepts whatever the device language;
            // any parse failure leaves the result null.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.US);
            fechaHora = dateFormat.parse(fullDateStr.trim());
        } catch (Exception e) {
        }

        return fechaHora;
    }

    /**
     * True only when the event date and time parse and lie after now; a note that cannot be parsed
     * counts as not upcoming.
     */
    public boolean isUpcoming() {
        Date fechaHora = this.getDateTime();
        if (fechaHora != null) {
            Date ahora = new Date();
            return ahora.getTime() < fechaHora.getTime();
        } else {
            return false;
        }
    }

}
