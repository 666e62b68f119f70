package com.caltazo.solnonia.ui;

import com.alamkanak.weekview.WeekViewEvent;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * A week view event that also carries the fields its details dialog shows ("tipo", "codigo",
 * "seccion", "docente", "titulo", "fecha"), given as key, value pairs.
 */
public class HorarioEvent extends WeekViewEvent {
    public final Map<String, String> data = new HashMap<>();

    public HorarioEvent(long id, String name, String location, Calendar start, Calendar end, int color, String... pairs) {
        super(id, name, location, start, end);
        setColor(color);
        // Pairs are read two at a time. A trailing odd key is dropped, and a repeated key keeps
        // its last value.
        for (int i = 0; i + 1 < pairs.length; i += 2) data.put(pairs[i], pairs[i + 1]);
    }

    public String get(String key) {
        // Null for a key that was not given.
        return data.get(key);
    }
}
