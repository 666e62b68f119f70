// Stand-in for a Google Mobile Ads internal (invented name): the gmsg click tracker of an ad view.
package adcore;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ClickTracker {
    public static final class Config {
        public boolean clicksEnabled;
    }

    public final Config config = new Config();
    public final List<String> clicks = new ArrayList<>();

    /** Sends the click gmsg; here it is queued for the ad view. */
    public void trackClick(String click, Map params, int source) {
        clicks.add(click);
    }

    public Config getConfig() {
        return config;
    }
}
