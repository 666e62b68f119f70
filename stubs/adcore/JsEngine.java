// Stand-in for a Google Mobile Ads internal (obfuscated name): a JavaScript engine that calls a named function.
package adcore;

import org.json.JSONObject;

import p4.d52;

public interface JsEngine {
    d52 callFunction(String function, JSONObject args);
}
