// Stand-in for a Tink internal (obfuscated name): MonitoringKeysetInfo (annotations, entries, primary key id).
package p4;

import java.util.List;

public final class hc2 {
    public final ec2 a;
    public final List b;
    public final Integer c;

    public hc2(ec2 annotations, List entries, Integer primaryKeyId) {
        this.a = annotations;
        this.b = entries;
        this.c = primaryKeyId;
    }
}
