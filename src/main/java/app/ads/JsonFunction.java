package app.ads;

import android.content.SharedPreferences;

import g5.a0_2;

import java.util.List;
import java.util.Objects;

import adclient.ConfigRegistry;

import k4.h_2;

import m3.j1_2;

import org.json.JSONException;
import org.json.JSONObject;

import p4.aa0;
import adcore.Flag;
import p4.c01;
import adcore.AdFuture;
import p4.gp1;
import p4.h42;
import adcore.FlagStore;
import p4.ic1;
import p4.kc1;
import p4.ss1;
import p4.ys1;

public final class JsonFunction implements h42 {

    public final int kind;

    public final Object primary;

    public final Object secondary;

    public JsonFunction(Object primary, Object secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final AdFuture e(Object obj) throws JSONException {
        // Kind 0 handles a settings response; every other kind runs native-ad preprocessing.
        switch (kind) {
            case 0:
                ys1 callback = (ys1) primary;
                ss1 task = (ss1) secondary;
                JSONObject jsonObject = (JSONObject) obj;
                // A missing flag counts as failure; settings stay untouched but the task is still
                // completed below.
                boolean isSuccessful = jsonObject.optBoolean("isSuccessful", false);
                if (isSuccessful) {
                    // Throws JSONException when the key is absent, which propagates out of e.
                    String appSettingsJson = jsonObject.getString("appSettingsJson");
                    AdServices app = AdServices.instance;
                    j1_2 settingsManager = (j1_2) app.settingsProvider.c();
                    settingsManager.n();
                    synchronized (settingsManager.a) {
                        long currentTimeMillis = app.clock.a();
                        // A null or equal JSON only sets f to the current time; nothing is
                        // persisted and no runnables run.
                        if (appSettingsJson == null || appSettingsJson.equals(settingsManager.p.e)) {
                            settingsManager.p.f = currentTimeMillis;
                        } else {
                            settingsManager.p = new aa0(appSettingsJson, currentTimeMillis);
                            SharedPreferences.Editor editor = settingsManager.g;
                            // Without an editor the new value lives only in memory, yet o() and
                            // the runnables still run.
                            if (editor != null) {
                                editor.putString("app_settings_json", appSettingsJson);
                                settingsManager.g.putLong("app_settings_last_update_ms", currentTimeMillis);
                                settingsManager.g.apply();
                            }
                            settingsManager.o();
                            // Runnables run while holding settingsManager.a, so they must not wait
                            // on another thread that needs that lock.
                            for (Runnable runnable : (List<Runnable>) settingsManager.c) {
                                runnable.run();
                            }
                        }
                    }
                }
                // Reached on both success and failure.
                task.l0(isSuccessful);
                callback.b(task.m());
                return a0_2.t(null);
            default:
                kc1 processor = (kc1) primary;
                gp1 adResponse = (gp1) secondary;
                c01 jsEngine = (c01) obj;
                Objects.requireNonNull(processor);
                JSONObject sdkParams = new JSONObject();
                // Always sent; skipDeepLinkValidation is added only when its flag and h_2.d() are
                // both true.
                sdkParams.put("isNonagon", true);
                Flag flag = FlagStore.SKIP_DEEP_LINK_VALIDATION;
                if (((Boolean) ConfigRegistry.base.flags.get(flag)).booleanValue() && h_2.d())
                    sdkParams.put("skipDeepLinkValidation", true);
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("response", adResponse.t.c);
                jsonObject2.put("sdk_params", sdkParams);
                // The engine's result is passed on to ic1 with processor.b.
                return a0_2.y(jsEngine.a("google.afma.nativeAds.preProcessJson", jsonObject2), new ic1(processor, jsEngine), processor.b);
        }
    }

}
