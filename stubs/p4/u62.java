// Stand-in for a Tink internal (obfuscated name): a primitive set (entries a by prefix, primary b, annotations d).
package p4;

import java.util.Map;

public final class u62 {
    public final Map<Object, java.util.List<s62>> a;
    public final s62 b;
    public final ec2 d;

    public u62(Map<Object, java.util.List<s62>> a, s62 b, ec2 d) {
        this.a = a;
        this.b = b;
        this.d = d;
    }
}
