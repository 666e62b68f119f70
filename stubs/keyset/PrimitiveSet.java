// Stand-in for a Tink internal (invented name): a primitive set (entries by prefix, primary, annotations).
package keyset;

import java.util.List;
import java.util.Map;

public final class PrimitiveSet {
    public final Map<Object, List<KeysetEntry>> entriesByPrefix;
    public final KeysetEntry primary;
    public final MonitoringAnnotations annotations;

    public PrimitiveSet(Map<Object, List<KeysetEntry>> entriesByPrefix, KeysetEntry primary, MonitoringAnnotations annotations) {
        this.entriesByPrefix = entriesByPrefix;
        this.primary = primary;
        this.annotations = annotations;
    }
}
