// Stand-in for a Google Mobile Ads internal (obfuscated name): click settings (enabled s, URL templates t).
package p4;

import java.util.List;

public final class r50 {
    public final boolean s;
    public final List<String> t;

    public r50(boolean s, List<String> t) {
        this.s = s;
        this.t = t;
    }
}
