package app.ads2;

import android.util.Pair;

import java.util.LinkedHashMap;
import java.util.Map;

import adcore.AdClock;
import adcore.AdMetrics;

public final class AdReporter {
    /** Adds a ping for the action with its pairs and the time to the session. */
    public static void report(AdClock clock, AdMetrics session, String action, Pair<String, String>[] pairs) {
        // Insertion order is kept: action first, then the pairs as given, then ts. A pair keyed
        // "action" replaces the action, and one keyed "ts" is replaced by the time.
        Map<String, String> ping = new LinkedHashMap<>();
        ping.put("action", action);
        for (Pair<String, String> pair : pairs) ping.put(pair.first, pair.second);
        ping.put("ts", String.valueOf(clock.currentTimeMillis()));
        // Writers lock on the session itself, so readers of events must take the same lock.
        synchronized (session) {
            session.events.add(ping);
        }
    }
}
