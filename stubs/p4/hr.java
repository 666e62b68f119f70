// Stand-in for a Google Mobile Ads internal (obfuscated name): the flag list and the store of flag values.
package p4;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class hr {
    public static final br<Boolean> X6 = new br<>("gads:nonagon:skip_deep_link_validation", false);
    public static final br<Boolean> G7 = new br<>("gads:inspector:ad_request_body", false);

    /** Values received for flags; a flag without one reads its default. */
    public final Map<br, Object> values = new ConcurrentHashMap<>();

    public <T> T a(br<T> flag) {
        Object v = values.get(flag);
        return v != null ? (T) v : flag.value;
    }

    public <T> T get(br<T> flag) {
        return a(flag);
    }
}
