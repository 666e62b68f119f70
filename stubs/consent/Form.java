// Stand-in for UMP's consent form (invented name): loaded at once on the main looper; its dismiss listener hears when it closes.
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import internal.ConsentDialogForm;

public interface Form {
    static void load(Context context, FormLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onFormLoaded(new ConsentDialogForm(context)));
    }

    interface DismissListener {
        /** error is null when the user answered the form. */
        void onDismissed(FormFailure error);
    }
}
