// Stand-in for a Play services Tasks API internal (named by its callback tag): the
// TaskOnStopCallback, which cancels the task listeners of an activity when the activity stops.
package tasks;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.api.internal.LifecycleFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class TaskOnStopCallback extends LifecycleCallback {

    /** The listener entries to cancel. */
    public final List<WeakReference<ListenerEntry<?>>> listeners = new ArrayList<>();

    public TaskOnStopCallback(LifecycleFragment fragment) {
        fragment.addCallback("TaskOnStopCallback", this);
    }

    @Override
    public void onStop() {
        synchronized (listeners) {
            for (WeakReference<ListenerEntry<?>> reference : listeners) {
                ListenerEntry<?> entry = reference.get();
                if (entry != null) {
                    entry.cancel();
                }
            }
            listeners.clear();
        }
    }
}
