/*
 * Runs one of four small jobs chosen by kind, with first and second as operands whose types depend
 * on that kind and are cast when run. Kind 0 checks whether a WebView accepts third-party cookies,
 * may report the result, and may start a "paw" ad request. Kind 1 passes a player error string to
 * the adapter's callbacks. Kind 2 posts an event to the runtime event bus. Any other kind reuses
 * or creates the app set ID and delivers it through a callback. A wrong operand type fails with
 * ClassCastException inside run.
 */
package app.ads2;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.util.Pair;
import android.webkit.CookieManager;
import android.webkit.WebView;

import ads.AdsRuntime;

import java.util.UUID;

import adclient.AdEvent;
import adclient.ConfigRegistry;

import adloading.AdFetcher;
import adrequest.AdRequestConfig;

import adcore.AdRequestHolder;
import adcore.ErrorReporter;
import adcore.ExoPlayerAdapter;
import adcore.FlagKeys;
import adcore.PlayerCallbacks;

import appset.AppSetIdClient;
import appset.AppSetIdException;

import callbacks.AppSetCallbacks;

import com.google.android.gms.appset.AppSetIdInfo;

// Runs one of several small ad tasks, selected by kind.
public final class AdTask implements Runnable {
    /**
     * Only 0, 1 and 2 have their own branches, so any other value, negative ones included, runs
     * the app set ID branch.
     */
    public final int kind;
    /**
     * Operand pairs by kind: 0 takes AdEngine and WebView, 1 takes ExoPlayerAdapter and an error
     * String, 2 takes AdRequestHolder and AdEvent, and any other kind takes AppSetIdClient and
     * AppSetCallbacks.
     */
    public final Object first;
    public final Object second;

    public AdTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // Checks whether the web view accepts third-party cookies, reports it and, if so, starts a "paw" request.
                AdEngine engine = (AdEngine) first;
                WebView view = (WebView) second;
                CookieManager cookieManager = AdsRuntime.INSTANCE.cookies.getCookieManager(engine.context);
                // Starting at false means a null cookie manager counts as no third-party cookie
                // support, which also skips the paw request below.
                boolean tpcCookies = false;
                if (cookieManager != null) tpcCookies = cookieManager.acceptThirdPartyCookies(view);
                ConfigRegistry registry = ConfigRegistry.base;
                // The report depends only on the flag, not on the cookie result, so with the flag
                // on it sends "1" or "0" either way.
                if (registry.flags.get(FlagKeys.THIRD_PARTY_COOKIES)) {
                    Pair<String,String>[] pairs = new Pair[1];
                    String value = tpcCookies ? "1" : "0";
                    pairs[0] = new Pair<>("tpc", value);
                    AdReporter.report(engine.clock, engine.session, "reg_wv", pairs);
                }
                if (tpcCookies) {
                    Context context = engine.context;
                    String adUnit = registry.flags.get(FlagKeys.PAW_AD_UNIT);
                    AdRequestConfig.Builder builder = new AdRequestConfig.Builder();
                    // The agent is set on the builder's request before AdRequestConfig is built
                    // from the builder.
                    builder.request.requestAgent = "paw";
                    AdFetcher.fetch(context, adUnit, new AdRequestConfig(builder), new PawLoadListener());
                }
                break;
            case 1:
                ExoPlayerAdapter adapter = (ExoPlayerAdapter) first;
                String error = (String) second;
                PlayerCallbacks callbacks = adapter.callbacks;
                // With no callbacks the error is dropped; otherwise the callbacks object must also
                // implement ErrorReporter or the cast throws.
                if (callbacks != null) ((ErrorReporter) callbacks).reportError("ExoPlayerAdapter error", error);
                break;
            case 2:
                AdRequestHolder holder = (AdRequestHolder) first;
                AdEvent event = (AdEvent) second;
                holder.adRuntime.eventBus.post(event);
                break;
            default:
                // Reuses the stored app set ID until it expires, otherwise generates and stores a new one.
                AppSetIdClient client = (AppSetIdClient) first;
                AppSetCallbacks callback = (AppSetCallbacks) second;
                SharedPreferences storedPrefs = AppSetIdClient.prefs(client.context);
                String appSetId = storedPrefs.getString("app_set_id", null);
                long expTime = client.expiration();
                // A new ID is made when none is stored or the current time is past the expiration.
                // For example, with expTime 1000 a clock reading of 1001 regenerates, while 1000
                // still reuses the stored ID.
                if (appSetId == null || System.currentTimeMillis() > expTime) {
                    appSetId = UUID.randomUUID().toString();
                    try {
                        Context context2 = client.context;
                        // commit writes synchronously and returns false on failure, and that
                        // result is turned into an AppSetIdException so the caller gets onError.
                        boolean res = AppSetIdClient.prefs(context2).edit().putString("app_set_id", appSetId).commit();
                        if (!res) {
                            String packageName = context2.getPackageName();
                            Log.e("AppSet", String.valueOf(packageName).length() != 0 ? "Failed to store app set ID generated for App ".concat(String.valueOf(packageName)) : new String("Failed to store app set ID generated for App "));
                            throw new AppSetIdException("Failed to store the app set ID.");
                        }
                        // Verification runs after the new ID is stored and before the creation
                        // time is written, so a failure here reaches onError with the new ID
                        // already saved.
                        AppSetIdClient.verify(context2);
                        Context context = client.context;
                        SharedPreferences prefs = AppSetIdClient.prefs(context);
                        long ts = System.currentTimeMillis();
                        // The creation time is kept under its own key and written only after the
                        // ID itself has been stored and verified.
                        res = prefs.edit().putLong("app_set_id_creation_time", ts).commit();
                        if (!res) {
                            String packageName = context.getPackageName();
                            String concat = String.valueOf(packageName).length() != 0 ? "Failed to store app set ID creation time for App ".concat(String.valueOf(packageName)) : new String("Failed to store app set ID creation time for App ");
                            Log.e("AppSet", concat);
                            throw new AppSetIdException("Failed to store the app set ID creation time.");
                        }
                    } catch (AppSetIdException e) {
                        // Returning here means onSuccess is never called after an error.
                        callback.callback.onError(e);
                        return;
                    }
                } else {
                    try {
                        // A reused ID is still verified, and a failure reports the error instead
                        // of delivering the ID.
                        AppSetIdClient.verify(client.context);
                    } catch (AppSetIdException e) {
                        callback.callback.onError(e);
                        return;
                    }
                }
                // Both paths arrive here with a non-null appSetId, which is wrapped with the
                // constant 1 as the second argument.
                AppSetIdInfo appSetIdInfo = new AppSetIdInfo(appSetId, 1);
                callback.callback.onSuccess(appSetIdInfo);
                break;
        }
    }
}
