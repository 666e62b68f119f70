// Stand-in for a Tink internal (obfuscated name): MonitoringAnnotations, with the empty set b.
package p4;

import java.util.Collections;
import java.util.Map;

public final class ec2 {
    public static final ec2 b = new ec2(Collections.emptyMap());
    public final Map<String, String> entries;

    public ec2(Map<String, String> entries) {
        this.entries = entries;
    }
}
