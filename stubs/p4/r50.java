// Stand-in for a Google Mobile Ads internal (obfuscated name): click settings (enabled s, URL templates t), updated when an ad's settings arrive.
package p4;

import java.util.List;

public final class r50 {
    public boolean s;
    public List<String> t;

    public r50(boolean s, List<String> t) {
        this.s = s;
        this.t = t;
    }
}
