// Stand-in for the Play services Tasks API (obfuscated name): the TaskOnStopCallback, which cancels
// the task listeners of an activity when the activity stops.
package k5;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class a0_2 extends LifecycleCallback {

    /** The listener entries to cancel. */
    public final List<WeakReference<s_2<?>>> t = new ArrayList<>();

    public a0_2(e4.g_2 fragment) {
        fragment.add("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (t) {
            for (WeakReference<s_2<?>> reference : t) {
                s_2<?> entry = reference.get();
                if (entry != null) {
                    entry.cancel();
                }
            }
            t.clear();
        }
    }
}
