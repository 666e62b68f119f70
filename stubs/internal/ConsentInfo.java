// Stand-in for a UMP internal (invented name): the consent information kept in its store; consent is required in the EEA and the UK until the user answers the form.
package internal;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.ump.ConsentInformation;

public class ConsentInfo implements ConsentInformation {
    public static final String REGIONS = "AT BE BG CH CY CZ DE DK EE ES FI FR GB GR HR HU IE IS IT LI LT LU LV MT NL NO PL PT RO SE SI SK";
    public final ConsentStore store;

    public ConsentInfo(Context context) {
        store = new ConsentStore(context);
    }

    /** Updates the status from the device's region at once on the main looper; an unknown region fails. */
    @Override
    public void requestConsentInfoUpdate(Activity activity, OnConsentInfoUpdateSuccessListener onUpdated, OnConsentInfoUpdateFailureListener onFailed) {
        // The status comes from the locale's country here; UMP asks its server instead.
        String region = activity.getResources().getConfiguration().getLocales().get(0).getCountry();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (region.length() != 2) {
                onFailed.onConsentInfoUpdateFailure(new ConsentError(1, "Unknown region.").build());
                return;
            }
            if (store.prefs.getInt("consent_status", 0) != 3) store.setStatus(REGIONS.contains(region) ? 2 : 1);
            onUpdated.onConsentInfoUpdateSuccess();
        });
    }

    @Override
    public boolean isConsentFormAvailable() {
        return store.prefs.getInt("consent_status", 0) >= 2;
    }
}
