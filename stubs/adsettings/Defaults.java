// Stand-in for a Google Mobile Ads internal (invented name): default settings.
package adsettings;

import java.util.Collections;

public final class Defaults {
    public static final SettingsHolder EMPTY = new SettingsHolder(Collections.emptyMap());
}
