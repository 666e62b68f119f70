// Stand-in for a UMP internal (invented name): the consent store, preferences holding consent_status (0 unknown, 1 not required, 2 required, 3 obtained).
package internal;

import android.content.Context;
import android.content.SharedPreferences;

public class ConsentStore {
    public final SharedPreferences prefs;

    public ConsentStore(Context context) {
        prefs = context.getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    public void setStatus(int status) {
        prefs.edit().putInt("consent_status", status).apply();
    }
}
