// Stand-in for a Google Mobile Ads internal (invented name): the flag list and the store of flag values.
package adcore;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FlagStore {
    public static final Flag<Boolean> SKIP_DEEP_LINK_VALIDATION = new Flag<>("gads:nonagon:skip_deep_link_validation", false);
    public static final Flag<Boolean> INSPECTOR_AD_REQUEST_BODY = new Flag<>("gads:inspector:ad_request_body", false);

    /** Values received for flags; a flag without one reads its default. */
    public final Map<Flag, Object> values = new ConcurrentHashMap<>();

    public <T> T get(Flag<T> flag) {
        Object v = values.get(flag);
        return v != null ? (T) v : flag.value;
    }
}
