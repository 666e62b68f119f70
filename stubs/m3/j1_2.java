// Stand-in for a Google Mobile Ads internal (obfuscated name): the shared-preference settings manager.
package m3;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

import p4.aa0;

public final class j1_2 {
    public final Object a = new Object();
    public final List<Runnable> c = new ArrayList<>();
    public SharedPreferences.Editor g;
    public aa0 p = new aa0("", 0L);
    public SharedPreferences prefs;

    public j1_2(Context context) {
        if (context != null) prefs = context.getSharedPreferences("admob", Context.MODE_PRIVATE);
    }

    /** Loads the stored app settings the first time; opens the editor. */
    public void n() {
        synchronized (a) {
            if (prefs == null || g != null) return;
            g = prefs.edit();
            p = new aa0(prefs.getString("app_settings_json", ""), prefs.getLong("app_settings_last_update_ms", 0L));
        }
    }

    /** Reads the settings JSON once more after a write, so p mirrors what is stored. */
    public void o() {
        if (prefs != null) p = new aa0(prefs.getString("app_settings_json", p.e), prefs.getLong("app_settings_last_update_ms", p.f));
    }
}
