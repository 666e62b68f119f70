// Stand-in for a Google Mobile Ads internal (obfuscated name): a JavaScript engine that calls a named function.
package p4;

import adcore.AdFuture;

import org.json.JSONObject;

public interface c01 {
    AdFuture a(String function, JSONObject args);
}
