// Stand-in for a Google Mobile Ads internal (invented name): a converter of an object to JSON (toJson).
package adcore;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonConverter {
    JSONObject toJson(Object obj) throws JSONException;
}
