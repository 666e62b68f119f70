// Stand-in for a UMP internal (invented name): the consent form, shown once in a dialog over its host activity; its page stores the answer and dismisses it.
package internal;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public class ConsentDialogForm implements ConsentForm {
    public final AtomicBoolean shown = new AtomicBoolean();
    public final AtomicReference<FormLifecycleCallbacks> lifecycleCallbacks = new AtomicReference<>();
    public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> dismissListener = new AtomicReference<>();
    public final FormHost host = new FormHost();
    public final Application application;
    public final ConsentStore store;
    public final ConsentWebView webView;
    public Dialog dialog;

    public ConsentDialogForm(Context context) {
        application = (Application) context.getApplicationContext();
        store = new ConsentStore(application);
        webView = new ConsentWebView(context, this);
    }

    /** Closes the dialog, stops tracking the host activity and tells the dismiss listener. */
    public void dismiss(FormError error) {
        if (dialog != null) dialog.dismiss();
        dialog = null;
        application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks.getAndSet(null));
        host.activity = null;
        ConsentForm.OnConsentFormDismissedListener listener = dismissListener.getAndSet(null);
        if (listener != null) listener.onConsentFormDismissed(error);
    }
}
