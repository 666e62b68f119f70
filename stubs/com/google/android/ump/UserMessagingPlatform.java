// Stand-in for UMP's UserMessagingPlatform: loads the consent form at once on the main looper.
package com.google.android.ump;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import internal.ConsentDialogForm;

public final class UserMessagingPlatform {
    /**
     * This stub never fails; UMP's loadConsentForm also takes a failure listener.
     */
    public static void loadConsentForm(Context context, OnConsentFormLoadSuccessListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onConsentFormLoadSuccess(new ConsentDialogForm(context)));
    }

    public interface OnConsentFormLoadSuccessListener {
        void onConsentFormLoadSuccess(ConsentForm form);
    }
}
