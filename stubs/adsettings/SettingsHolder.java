// Stand-in for a Google Mobile Ads internal (invented name): the loader's settings.
package adsettings;

import java.util.Map;

public class SettingsHolder {
    public final Map<String, String> values;

    public SettingsHolder(Map<String, String> values) {
        this.values = values;
    }
}
