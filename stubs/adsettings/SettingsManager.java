// Stand-in for a Google Mobile Ads internal (invented name): the shared-preference settings manager.
package adsettings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import adcore.AppSettings;

public final class SettingsManager {
    public final Object lock = new Object();
    public final List<Runnable> changeListeners = new ArrayList<>();
    public SharedPreferences.Editor editor;
    public AppSettings appSettings = new AppSettings("", 0L);
    public SharedPreferences prefs;

    public SettingsManager(Context context) {
        if (context != null) prefs = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    /** Loads the stored app settings the first time; opens the editor. */
    public void load() {
        synchronized (lock) {
            if (prefs == null || editor != null) return;
            editor = prefs.edit();
            appSettings = new AppSettings(prefs.getString("app_settings_json", ""), prefs.getLong("app_settings_last_update_ms", 0L));
        }
    }

    /** Reads the settings JSON once more after a write, so appSettings mirrors what is stored. */
    public void reload() {
        if (prefs != null) appSettings = new AppSettings(prefs.getString("app_settings_json", appSettings.json), prefs.getLong("app_settings_last_update_ms", appSettings.lastUpdateMs));
    }
}
