// Stand-in for a Tink internal (invented name): MonitoringAnnotations, with the empty set EMPTY.
package keyset;

import java.util.Collections;
import java.util.Map;

public final class MonitoringAnnotations {
    public static final MonitoringAnnotations EMPTY = new MonitoringAnnotations(Collections.emptyMap());
    public final Map<String, String> entries;

    public MonitoringAnnotations(Map<String, String> entries) {
        this.entries = entries;
    }
}
