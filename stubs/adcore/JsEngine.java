// Stand-in for a Google Mobile Ads internal (invented name): a JavaScript engine that calls a named function.
package adcore;

import org.json.JSONObject;

public interface JsEngine {
    AdFuture callFunction(String function, JSONObject args);
}
