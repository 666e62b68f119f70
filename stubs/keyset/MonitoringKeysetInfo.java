// Stand-in for a Tink internal (invented name): MonitoringKeysetInfo (annotations, entries, primary key id).
package keyset;

import java.util.List;

public final class MonitoringKeysetInfo {
    public final MonitoringAnnotations annotations;
    public final List entries;
    public final Integer primaryKeyId;

    public MonitoringKeysetInfo(MonitoringAnnotations annotations, List entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }
}
