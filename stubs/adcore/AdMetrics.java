// Stand-in for a Google Mobile Ads internal (invented name): the session's report of pings and errors.
package adcore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdMetrics {
    public final List<Map<String, String>> events = new ArrayList<>();

    /** Records an error with its code and latency. */
    public synchronized void reportError(int code, long latencyMs, Exception e) {
        Map<String, String> event = new LinkedHashMap<>();
        event.put("error_code", String.valueOf(code));
        event.put("latency", String.valueOf(latencyMs));
        event.put("error", String.valueOf(e));
        events.add(event);
    }
}
