/*
 * Shows a loaded consent form as a full-screen, non-cancelable dialog, but only when the stored
 * consent_status is 2. It runs the show steps itself on the ConsentDialogForm: a main-thread
 * check, a one-time shown flag, lifecycle callbacks registered on the application, and a
 * translucent dialog holding the form's web view. When showing fails, or the user dismisses the
 * form, MainActivity.buildWebForm is called with the activity.
 */
package app;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.Window;

import com.caltazo.solnonia.ui.MainActivity;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import internal.ConsentDialogForm;
import internal.ConsentError;
import internal.ConsentInfo;
import internal.FormLifecycleCallbacks;

public class ConsentFormListener implements UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    public final MainActivity activity;

    public ConsentFormListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // Any other status, including the default 0 when no value is saved, leaves the form
        // unshown.
        if (((ConsentInfo) activity.consentInformation).store.prefs.getInt("consent_status", 0) == 2) {
            ConsentForm.OnConsentFormDismissedListener formCallback = new ConsentForm.OnConsentFormDismissedListener() {
                @Override
                public void onConsentFormDismissed(FormError formError) {
                    MainActivity.buildWebForm(activity);
                }
            };
            // The cast needs the delivered form to be a ConsentDialogForm; any other type throws
            // ClassCastException.
            ConsentDialogForm form = (ConsentDialogForm) consentForm;
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }
            // compareAndSet lets only the first call show this form; later calls build a
            // ConsentError and go to buildWebForm instead.
            if (!form.shown.compareAndSet(false, true)) {
                new ConsentError(3, "ConsentForm#show can only be invoked once.").build();
                MainActivity.buildWebForm(activity);
            } else {
                FormLifecycleCallbacks lifecycleCallbacks = new FormLifecycleCallbacks(form, activity);
                form.application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
                form.lifecycleCallbacks.set(lifecycleCallbacks);
                form.host.activity = activity;
                Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
                dialog.setContentView(form.webView);
                dialog.setCancelable(false);
                Window window = dialog.getWindow();
                if (window == null) {
                    new ConsentError(3, "Activity with null windows is passed in.").build();
                    MainActivity.buildWebForm(activity);
                }else {
                    // -1 for both sizes is MATCH_PARENT and a ColorDrawable of 0 is fully
                    // transparent, so the web view fills a see-through window.
                    window.setLayout(-1, -1);
                    window.setBackgroundDrawable(new ColorDrawable(0));
                    form.dismissListener.set(formCallback);
                    dialog.show();
                    form.dialog = dialog;
                    form.webView.sendEvent("UMP_messagePresented", "");
                }
            }

        }
    }
}
