package app.ads;

import android.content.Context;
import android.webkit.CookieManager;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adclient.AdEvent;
import adcore.AdClock;
import ads.AdInit;
import ads.AdsRuntime;
import adsettings.SettingsManager;

/**
 * The ads runtime: its settings, clock, cookies and event bus (ads.AdsRuntime.INSTANCE).
 */
public class AdServices implements AdsRuntime {
    /**
     * The one runtime object; every part below is made once with it and shared.
     */
    public static final AdServices instance = new AdServices();

    public final SettingsProvider settingsProvider = new SettingsProvider();
    public final AdClock clock = new AdClock();
    public final Cookies cookies = new Cookies();
    public final EventBus eventBus = new EventBus();

    /** Gives the settings manager, made on first use for the app context that AdInit recorded. */
    public static class SettingsProvider {
        public SettingsManager manager;

        /**
         * Synchronized so that concurrent first calls make a single manager. AdInit.appContext is
         * read on that first call, so it must be set before it.
         */
        public synchronized SettingsManager get() {
            if (manager == null) manager = new SettingsManager(AdInit.appContext);
            return manager;
        }
    }

    public static class Cookies {
        /** The web view cookie manager, or null when WebView is unavailable. */
        public CookieManager getCookieManager(Context context) {
            // The context is not used. Any exception from getInstance gives null, so callers must
            // handle null.
            try {
                return CookieManager.getInstance();
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static class EventBus {
        /**
         * Posts may come from any thread while others read the list; events are only added here,
         * never removed.
         */
        public final List<AdEvent> posted = new CopyOnWriteArrayList<>();

        public void post(AdEvent event) {
            posted.add(event);
        }
    }
}
