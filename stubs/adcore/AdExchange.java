// Stand-in for a Google Mobile Ads internal (invented name): an ad request with its response and signals, as the ad inspector shows them.
package adcore;

import java.util.Map;

import org.json.JSONObject;

public final class AdExchange {
    public static final class Response {
        public int responseCode;
        public Map headers;
        public String body;
        public long latency;
    }

    public static final class Request {
        public String baseUrl;
        public String postBody;
        public String url;
        public JSONObject flags;
    }

    public final Response response = new Response();
    public JSONObject signals;
    public final Request request = new Request();
}
