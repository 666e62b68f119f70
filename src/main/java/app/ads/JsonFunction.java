package app.ads;

import android.content.SharedPreferences;

import com.google.android.gms.common.util.PlatformVersion;

import java.util.Objects;

import adclient.ConfigRegistry;

import org.json.JSONException;
import org.json.JSONObject;

import adcore.AdFuture;
import adcore.AdResponse;
import adcore.AppSettings;
import adcore.AsyncFunction;
import adcore.Flag;
import adcore.FlagStore;
import adcore.Futures;
import adcore.JsEngine;
import adcore.NativeAdProcessor;
import adcore.NativeJsonReader;
import adcore.TaskLogEntry;
import adcore.TaskLogReceiver;

import adsettings.SettingsManager;

public final class JsonFunction implements AsyncFunction {

    public final int kind;

    public final Object primary;

    public final Object secondary;

    public JsonFunction(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final AdFuture apply(Object obj) throws JSONException {
        // Kind 0 handles a settings response; every other kind runs native-ad preprocessing.
        switch (kind) {
            case 0:
                TaskLogReceiver callback = (TaskLogReceiver) primary;
                TaskLogEntry task = (TaskLogEntry) secondary;
                JSONObject jsonObject = (JSONObject) obj;
                // A missing flag counts as failure; settings stay untouched but the task is still
                // completed below.
                boolean isSuccessful = jsonObject.optBoolean("isSuccessful", false);
                if (isSuccessful) {
                    // Throws JSONException when the key is absent, which propagates out of apply.
                    String appSettingsJson = jsonObject.getString("appSettingsJson");
                    AdServices app = AdServices.instance;
                    SettingsManager settingsManager = app.settingsProvider.get();
                    settingsManager.load();
                    synchronized (settingsManager.lock) {
                        long currentTimeMillis = app.clock.currentTimeMillis();
                        // A null or equal JSON only sets lastUpdateMs to the current time; nothing is
                        // persisted and no runnables run.
                        if (appSettingsJson == null || appSettingsJson.equals(settingsManager.appSettings.json)) {
                            settingsManager.appSettings.lastUpdateMs = currentTimeMillis;
                        } else {
                            settingsManager.appSettings = new AppSettings(appSettingsJson, currentTimeMillis);
                            SharedPreferences.Editor editor = settingsManager.editor;
                            // Without an editor the new value lives only in memory, yet reload() and
                            // the runnables still run.
                            if (editor != null) {
                                editor.putString("app_settings_json", appSettingsJson);
                                settingsManager.editor.putLong("app_settings_last_update_ms", currentTimeMillis);
                                settingsManager.editor.apply();
                            }
                            settingsManager.reload();
                            // Runnables run while holding settingsManager.lock, so they must not wait
                            // on another thread that needs that lock.
                            for (Runnable runnable : settingsManager.changeListeners) {
                                runnable.run();
                            }
                        }
                    }
                }
                // Reached on both success and failure.
                task.setSuccess(isSuccessful);
                callback.receive(task.build());
                return Futures.immediateFuture(null);
            default:
                NativeAdProcessor processor = (NativeAdProcessor) primary;
                AdResponse adResponse = (AdResponse) secondary;
                JsEngine jsEngine = (JsEngine) obj;
                Objects.requireNonNull(processor);
                JSONObject sdkParams = new JSONObject();
                // Always sent; skipDeepLinkValidation is added only when its flag and isAtLeastLollipop() are
                // both true.
                sdkParams.put("isNonagon", true);
                Flag flag = FlagStore.SKIP_DEEP_LINK_VALIDATION;
                if (((Boolean) ConfigRegistry.base.flags.get(flag)).booleanValue() && PlatformVersion.isAtLeastLollipop())
                    sdkParams.put("skipDeepLinkValidation", true);
                JSONObject request = new JSONObject();
                request.put("response", adResponse.body.text);
                request.put("sdk_params", sdkParams);
                // The engine's result is passed on to NativeJsonReader with the processor's executor.
                return Futures.transformAsync(jsEngine.callFunction("google.afma.nativeAds.preProcessJson", request), new NativeJsonReader(processor, jsEngine), processor.executor);
        }
    }

}
