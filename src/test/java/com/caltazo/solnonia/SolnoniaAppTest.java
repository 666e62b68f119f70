/*
 * Checks SolnoniaApp's settings store through the shared instance. It covers values kept under a
 * user prefix and under a user-plus-country prefix, the fallback country, and buildSchedule
 * turning stored subject statuses and timetables into per-day lines. Each test calls setUser first
 * so that every key it reads or writes gets a known user prefix.
 */
package com.caltazo.solnonia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.FileOutputStream;
import java.util.Map;

import dataserver.DataServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SolnoniaAppTest {
    private final SolnoniaApp app = SolnoniaApp.instance;

    @Test
    public void settingsAreKeptPerUserAndPerCountry() {
        app.setUser("u1", "google.com");
        assertFalse(app.hasChanges());
        // setSetting stores under "user.KEY" and setCountrySetting under "user.country.KEY"; with
        // no stored country the country part is "do", as the keys checked below show.
        app.setSetting("TESTOV", "SN");
        app.setCountrySetting("carrera", "1010001");
        assertTrue(app.hasChanges());
        assertEquals("SN", app.getStoredValue("u1.TESTOV", null));
        assertEquals("1010001", app.getCountryValue("carrera"));
        assertEquals("1010001", app.getStoredValue("u1.do.carrera", null));
        // findSettings takes a key pattern with % as a wildcard and an optional value filter: both
        // keys match "u1.%", but only one holds "SN".
        assertEquals(2, app.findSettings("u1.%", null).size());
        assertEquals(1, app.findSettings("u1.%", "SN").size());

        // Switching user clears hasChanges and hides u1's values, because lookups now use the u2
        // prefix.
        app.setUser("u2", "anonymous");
        assertNull(app.getSetting("TESTOV", null));
        assertEquals("-", app.getCountryValueOr("carrera", "-"));
        assertFalse(app.hasChanges());
    }

    @Test
    public void countryFallsBackToTheListedOnes() {
        app.setUser("u1", "anonymous");
        // An unlisted country code stored under "u1.pais" is not used; getCountry falls back to
        // "do".
        app.saveSetting("u1.pais", "zz");
        assertEquals("do", app.getCountry());
        assertEquals("República Dominicana", app.getCountries().get(0).name);
    }

    @Test
    public void buildScheduleWritesEachDayOfTheSubjectsInProgress() throws Exception {
        app.setUser("u1", "anonymous");
        app.setCountrySetting("carrera", "1010001");
        // Writes the server's data for career 1010001 to its local file so buildSchedule can look
        // up subject names, such as MAT-101 becoming Cálculo I.
        try (FileOutputStream out = new FileOutputStream(app.getJpegFile("1010001"))) {
            out.write(DataServer.build("1010001"));
        }
        // Keys are user.TYPE.career code.career name.subject, where E holds the status and H the
        // timetable lines.
        String prefix = "u1.%s.ISW.Ingeniería de Software.";
        app.saveSetting(String.format(prefix, "E") + "MAT-101", "1");
        // Each timetable line is teacher>section>place>days>start>end>color; each digit of the
        // days field is one day, so 24 means days 2 and 4.
        app.saveSetting(String.format(prefix, "H") + "MAT-101",
                "Ana>01>A-101>24>10:00 AM>11:30 AM>5\nAna>01>Lab 2>2>07:00 AM>09:00 AM>6");
        // INF-101 has status 2, not 1, so its day-2 class is left out of the schedule below.
        app.saveSetting(String.format(prefix, "E") + "INF-101", "2");
        app.saveSetting(String.format(prefix, "H") + "INF-101", "Luis>02>B-1>2>08:00 AM>09:00 AM>7");

        app.buildSchedule();

        // Day 2 lists both MAT-101 entries ordered by start time, 07:00am before 10:00am, with the
        // place joined to a lowercased time span and the color kept last.
        assertEquals("Cálculo I>Lab 2 07:00am - 09:00am>6\nCálculo I>A-101 10:00am - 11:30am>5", app.getSetting("WH2", null));
        assertEquals("Cálculo I>A-101 10:00am - 11:30am>5", app.getSetting("WH4", null));
        // A day with no classes gets an empty string rather than no setting.
        assertEquals("", app.getSetting("WH3", null));
        assertEquals("1", app.getSetting("WH", null));
        // The status keys are left as they were: only MAT-101 still has status 1.
        Map<String, String> marked = app.findSettings(String.format(prefix, "E") + "%", "1");
        assertEquals(1, marked.size());
    }
}
