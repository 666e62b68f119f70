// Stand-in for a Google Mobile Ads internal (invented name): the ads util (URL pings, header JSON).
package adcore;

import android.content.Context;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdUtil {
    /** Pings the URL with a GET on a new thread; an empty user agent leaves the default header. */
    public static void pingUrl(Context context, String userAgent, String url) {
        new Thread(() -> {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                if (!userAgent.isEmpty()) conn.setRequestProperty("User-Agent", userAgent);
                conn.getResponseCode();
                conn.disconnect();
            } catch (Exception e) {
                android.util.Log.w("Ads", "Error while pinging URL: " + url, e);
            }
        }).start();
    }

    /** Headers as JSON: each name maps to its values (a list or a single value). */
    public JSONObject headersToJson(Map map) throws JSONException {
        JSONObject json = new JSONObject();
        for (Object o : map.entrySet()) {
            Map.Entry e = (Map.Entry) o;
            Object v = e.getValue();
            json.put(String.valueOf(e.getKey()), v instanceof List ? new JSONArray((List) v) : v);
        }
        return json;
    }
}
