// Stand-in for a Google Mobile Ads internal (obfuscated name): a converter of an object to JSON.
package p4;

import org.json.JSONException;
import org.json.JSONObject;

public interface o00 {
    JSONObject h_4(Object obj) throws JSONException;
}
