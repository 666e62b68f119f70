/*
 * Application singleton that keeps one writable SQLite database open through DatabaseHelper and
 * routes stored string key/value reads and writes through it. Keys are namespaced: per-user
 * settings start with the id stored under "USER_ID", country settings add the country code, and
 * cache files live in a private directory per country. Getters and setters call openDatabase
 * themselves, so callers never open it first; per-user writes also set the user's has-changes
 * flag. buildSchedule combines a cached career file with stored course settings to write one text
 * block per weekday. A separate in-memory map is used by putValue and getValue and is not
 * persisted.
 */
package com.caltazo.solnonia;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Configuration;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.multidex.MultiDex;

import app.solnonia.data.CareerReader;
import app.solnonia.data.CountryItem;

import com.caltazo.solnonia.models.AsignaturaHorario;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import storage.DatabaseHelper;

import model.Asignatura;

public class SolnoniaApp extends Application {
    /**
     * Set in onCreate so static helpers such as utils.unzip can reach the app; it is null before
     * that.
     */
    public static SolnoniaApp instance;
    public String countryName;
    /**
     * In-memory only, created on the first putValue, and lost when the process ends.
     */
    public Map<String, String> values;
    public DatabaseHelper dbHelper;
    /**
     * Opened lazily by openDatabase and closed in onTerminate.
     */
    public SQLiteDatabase database;
    /**
     * Cached country code; once it is non-empty, getCountry stops reading the store.
     */
    public String country;
    /**
     * Built on the first getCountries call and reused afterwards.
     */
    public ArrayList<CountryItem> countries;

    //region events

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        openDatabase();

        // Notification channels exist only from Android O on; notifications must name "channel_1"
        // to use this one, and repeating the call with the same id does not create a second
        // channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel mChannel = new NotificationChannel("channel_1", "Solnonia Notifications", importance);
                mChannel.setDescription("Solnonia");
                NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }

    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex must be installed here, before any class from a secondary dex file is loaded.
        MultiDex.install(this);
    }

    @Override
    public void onTerminate() {
        // Locks the same monitor as openDatabase, so a close cannot interleave with a reopen.
        synchronized (this) {
            if (database != null && database.isOpen())
                database.close();
        }
        super.onTerminate();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    //endregion

    //region cache

    public File getCacheFile(String name) {
        // Null or empty names give null instead of a file.
        if (name == null || name.equals("")) return null;
        String carpeta = "_" + getCountry();
        // getDir creates the "_" plus country directory if needed, and the file is named by the
        // decimal String.hashCode of the name, so the same name finds the same file but the name
        // cannot be read back from disk.
        return new File(getDir(carpeta, Context.MODE_PRIVATE), "" + name.hashCode());
    }

    public File getJpegFile(String name) {
        return getCacheFile(name + ".jpeg");
    }

    public File getBackupFile(String name) {
        // The user id and name are joined with no separator.
        return new File(getDir("backup", Context.MODE_PRIVATE), getUsuario() + name);
    }

    public boolean hasCachedJpeg(String name) {
        return getJpegFile(name).exists();
    }

    public boolean hasChanges() {
        // The flag is stored as "1" or "0"; a missing key counts as no changes.
        return getStoredValue("has-changes." + getUsuario(), "0").equals("1");
    }

    public void setHasChanges(boolean value) {
        openDatabase();
        // Writes the same "has-changes.<user>" key that hasChanges reads.
        dbHelper.writeValue(database, String.format("%s.%s", "has-changes", getUsuario()), value ? "1" : "0");
    }

    //endregion

    //region general properties

    public String getUsuario() {
        openDatabase();
        // Gives "" when no user is stored, so per-user keys then begin with ".".
        return dbHelper.readValue(database, "USER_ID", "");
    }

    public String getUserType() {
        openDatabase();
        return dbHelper.readValue(database, "USER_TYPE", "");
    }

    public String getCountry() {
        if (country == null || country.equals("")) {
            // The stored "<user>.pais" wins; otherwise the device locale's country in lower case
            // is used.
            country = getStoredValue(getUsuario() + ".pais", Locale.getDefault().getCountry().toLowerCase());
            if (country == null) country = Locale.getDefault().getCountry().toLowerCase();
            if (country == null) country = "do";

            openDatabase();
            // The code only has to appear somewhere in the stored countries string (default
            // "do;47") as a substring; otherwise it falls back to "do".
            if (!dbHelper.readValue(database, "countries", "do;47").contains(country)) country = "do";
        }

        return country;
    }

    public ArrayList<CountryItem> getCountries() {
        if (countries != null) return countries;

        String cc = Locale.getDefault().getCountry().toLowerCase();

        openDatabase();
        // Format is "codes;counts" with comma lists aligned by index, e.g. "do,mx;47,12" gives do
        // with 47 and mx with 12; counts needs an entry for each code.
        String values = dbHelper.readValue(database, "countries", "do;47");
        String[] split = values.split(";");
        String[] countrycodes = split[0].split(",");
        String[] counts = split[1].split(",");

        countries = new ArrayList<>();
        for (int i = 0; i < countrycodes.length; i++) {
            String code = countrycodes[i];

            // 0 marks the device's own country, which goes first
            int other = !code.equals(cc) ? 1 : 0;
            CountryItem item = new CountryItem(other, code, getCountryName(code), Integer.parseInt(counts[i]));
            // Inserting at index 0 puts the device's country ahead of every entry added before it.
            if (other == 0) countries.add(0, item);
            else countries.add(item);
        }

        return countries;
    }

    public String getValue(String key) {
        // A missing key, or no map yet, gives "" rather than null.
        if (values != null && values.containsKey(key)) return values.get(key);
        return "";
    }

    public String getCountryName(String cc) {
        // The name comes from the string resource "gl_pais_" plus code; if none exists,
        // getIdentifier returns 0 and getString throws Resources.NotFoundException.
        return getString(getResources().getIdentifier("gl_pais_" + cc, "string", getPackageName()));
    }

    /**
     * Reads "<user>.<country>.<key>", giving null when absent.
     */
    public String getCountryValue(String key) { return getSetting(getCountry() + "." + key, null); }

    public String getCountryValueOr(String key, String or) { return getSetting(getCountry() + "." + key, or); }

    public String getStoredValue(String key, String defValue) {
        // Unlike getSetting, the key is used as given, with no user prefix.
        openDatabase();
        return dbHelper.readValue(database, key, defValue);
    }

    public boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm == null) return false;
            // Any failure while checking connectivity is treated as offline.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            return activeNetwork != null && activeNetwork.isConnected();
        } catch (Exception ignored) {
        }
        return false;
    }

    //endregion

    //region settings

    public String getSetting(String name, String defValue) {
        openDatabase();
        // For user "u7" and name "WH1", the key read is "u7.WH1".
        return dbHelper.readValue(database, String.format("%s.%s", getUsuario(), name), defValue);
    }

    /**
     * A null replace searches by key alone; otherwise the value must match too. Any exception
     * gives null.
     */
    public Map<String, String> findSettings(String search, String replace) {
        try {
            if (replace == null) {
                openDatabase();
                return dbHelper.findByKey(database, search);
            }
            openDatabase();
            return dbHelper.findByKeyAndValue(database, search, replace);
        } catch (Exception ignore) {
        }
        return null;
    }

    public void buildSchedule() {
        // The career code is read from "<user>.<country>.carrera"; without one there is nothing to
        // build.
        String carrera = this.getCountryValueOr("carrera", "");
        if (carrera.equals("")) return;

        CareerReader career = null;
        // The career data is cached under the same name getJpegFile(carrera) would give.
        File file = getCacheFile(carrera + ".jpeg");
        if (file.exists()) career = CareerReader.openFile(file);
        if (career == null) return;

        // Settings whose key starts with this prefix and whose value is "1" are the courses in
        // progress; the course code is whatever follows the prefix.
        String prefix = career.buildKeyWith(getUsuario(), "E");
        Map<String, String> inProgress = findSettings(prefix + "%", "1");
        int prefixLength = prefix.length();
        // With no courses in progress, the earlier WH values stay as they were.
        if (inProgress.size() == 0) return;

        Map<Integer, SortedMap> days = new HashMap<>();
        for (int day = 1; day <= 7; day++) {
            SortedMap<Integer, String> scheds = new TreeMap<>();
            for (Map.Entry<String, String> entry : inProgress.entrySet()) {
                Asignatura a = career.getCourseByCode(entry.getKey().substring(prefixLength));
                if (a == null) continue;

                // Each course's time slots are stored under the "H" key built for the user plus
                // the course code.
                String scheduleKey = career.buildKeyWith(getUsuario(), "H") + a.getCodigo();
                openDatabase();
                String schedList = dbHelper.readEntry(database, scheduleKey);
                if (schedList == null || schedList.equals("")) continue;

                for (AsignaturaHorario h : AsignaturaHorario.parseList(schedList)) {
                    if (!h.containsDay(day)) continue;

                    try {
                        // The TreeMap keys lines by start hour, so each day's lines come out
                        // sorted and a later slot with the same start hour replaces an earlier
                        // one. A line looks like "name>place 7:00am - 9:00am>color".
                        scheds.put(h.startHour, String.format("%s>%s %s - %s>%s",
                                a.getNombre(),
                                h.place,
                                h.startTime.replace(" PM", "pm").replace(" AM", "am"),
                                h.endTime.replace(" PM", "pm").replace(" AM", "am"),
                                "" + h.color
                        ));
                    } catch (Exception e) {
                    }
                }
            }
            days.put(day, scheds);
            StringBuilder dayScheds = new StringBuilder();
            for (Map.Entry<Integer, String> entry : scheds.entrySet()) {
                if (dayScheds.length() > 0) dayScheds.append("\n");
                dayScheds.append(entry.getValue());
            }
            // Stored as "<user>.WH<day>", with lines joined by newlines; a day with no classes
            // stores "". Each write also sets has-changes.
            this.setSetting("WH" + day, dayScheds.toString());
        }

        // Written after all seven days, as a marker that the schedule was rebuilt.
        setSetting("WH", "1");
    }

    //endregion

    //region put / set

    public void putValue(String code, String value) {
        if (values == null) values = new HashMap<>();
        values.put(code, value);
    }

    public void setUser(String userId, String userType) {
        // Stored under plain keys; changing USER_ID changes the prefix of every per-user key read
        // afterwards.
        saveSetting("USER_ID", userId);
        saveSetting("USER_TYPE", userType);
    }

    public void setSetting(String setting, String value) {
        openDatabase();
        dbHelper.writeValue(database, String.format("%s.%s", getUsuario(), setting), value);
        // Every per-user write marks the user as having unsynced changes.
        setHasChanges(true);
    }

    /**
     * Ends up stored as "<user>.<country>.<name>".
     */
    public void setCountrySetting(String name, String value) { setSetting(getCountry() + "." + name, value); }

    public void saveSetting(String name, String value) {
        try {
            openDatabase();
            dbHelper.writeValue(database, name, value);

            String user = this.getUsuario();
            // Only keys that start with a non-empty user id set the flag. Any exception in the
            // save is swallowed.
            if (user != null && !user.equals("") && name.startsWith(getUsuario())) {
                setHasChanges(true);
            }
        } catch (Exception ignore) {
        }
    }

    public void saveAll(Map<String, String> values) {
        openDatabase();
        for (Map.Entry<String, String> entry : values.entrySet()) {
            // INSERT OR REPLACE overwrites existing keys in table ui2; these rows get no user
            // prefix and do not set has-changes.
            database.execSQL("INSERT OR REPLACE INTO ui2 (k, v) VALUES(?, ?)", new Object[]{entry.getKey(), entry.getValue()});
        }
    }

    //endregion

    public synchronized void openDatabase() {
        // Synchronized so concurrent callers share one helper; the handle is reopened if it was
        // closed, for example by onTerminate.
        if (dbHelper == null) dbHelper = new DatabaseHelper(this.getApplicationContext());
        if (database == null || !database.isOpen())
            database = dbHelper.getWritableDatabase();
    }
}
