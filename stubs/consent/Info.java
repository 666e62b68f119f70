// Stand-in for UMP's consent information (invented name): updates the consent status and tells whether a form is available.
package consent;

import android.app.Activity;

public interface Info {
    void requestUpdate(Activity activity, UpdateListener onUpdated, UpdateFailureListener onFailed);

    boolean isFormAvailable();

    interface UpdateListener {
        void onUpdated();
    }

    interface UpdateFailureListener {
        void onUpdateFailed(FormFailure error);
    }
}
