// Stand-in for a Google Mobile Ads internal (invented name): click settings (enabled, URL templates), updated when an ad's settings arrive.
package adcore;

import java.util.List;

public final class ClickSettings {
    public boolean enabled;
    public List<String> urlTemplates;

    public ClickSettings(boolean enabled, List<String> urlTemplates) {
        this.enabled = enabled;
        this.urlTemplates = urlTemplates;
    }
}
