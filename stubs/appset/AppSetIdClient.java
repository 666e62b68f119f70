// Stand-in for a Play-services app-set internal (invented name): the app-set id client and its storage.
package appset;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.TimeUnit;

public class AppSetIdClient {
    /** An id not used for 13 months expires. */
    public static final long LIFETIME_MS = TimeUnit.DAYS.toMillis(396);
    public final Context context;

    public AppSetIdClient(Context context) {
        this.context = context;
    }

    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** Expires 13 months after the id was last used (or created). */
    public long expiration() {
        SharedPreferences p = prefs(context);
        return p.getLong("app_set_id_last_used_time", p.getLong("app_set_id_creation_time", 0L)) + LIFETIME_MS;
    }

    /** Records the use of the id, which restarts its lifetime. */
    public static void verify(Context context) throws AppSetIdException {
        if (!prefs(context).edit().putLong("app_set_id_last_used_time", System.currentTimeMillis()).commit())
            throw new AppSetIdException("Failed to store the app set ID last used time.");
    }
}
