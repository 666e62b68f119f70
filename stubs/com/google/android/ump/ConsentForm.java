// Stand-in for UMP's ConsentForm: its dismiss listener hears when it closes.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        /** error is null when the user answered the form. */
        void onConsentFormDismissed(FormError error);
    }
}
