// Stand-in for a Google Mobile Ads internal (invented name): the ad loader built from its nine dependencies.
package adcore;

import android.content.Context;

import adsettings.SettingsHolder;

public class AdLoader {
    public final AdRequestFactory factory;
    public final AdContext adContext;
    public final String adUnitId;
    public final String format;
    public final Context context;
    public final AdConfig config;
    public final AdFormatter formatter;
    public final SettingsHolder settings;
    public final AdTimer timer;

    public AdLoader(AdRequestFactory factory, AdContext adContext, String adUnitId, String format, Context context, AdConfig config, AdFormatter formatter, SettingsHolder settings, AdTimer timer) {
        this.factory = factory;
        this.adContext = adContext;
        this.adUnitId = adUnitId;
        this.format = format;
        this.context = context;
        this.config = config;
        this.formatter = formatter;
        this.settings = settings;
        this.timer = timer;
    }
}
