// Stand-in for a Google Mobile Ads internal (obfuscated name): an ad request (c) with its response (a) and signals (b).
package p4;

import java.util.Map;

import org.json.JSONObject;

public final class w71 {
    public static final class Response {
        public int a;
        public Map b;
        public String c;
        public long d;
    }

    public static final class Request {
        public String b;
        public String c;
        public String f;
        public JSONObject h;
    }

    public final Response a = new Response();
    public JSONObject b;
    public final Request c = new Request();
}
