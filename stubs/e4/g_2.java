// Stand-in for a Play services internal (obfuscated name): an activity's lifecycle fragment, which
// keeps named callbacks and tells them when the activity stops.
package e4;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.gms.common.api.internal.LifecycleCallback;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class g_2 implements LifecycleEventObserver {

    private static final Map<Activity, g_2> FRAGMENTS = new WeakHashMap<>();
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    /** The fragment of the activity, made on first use. */
    public static synchronized g_2 of(Activity activity) {
        g_2 fragment = FRAGMENTS.get(activity);
        if (fragment == null) {
            fragment = new g_2();
            FRAGMENTS.put(activity, fragment);
            ((LifecycleOwner) activity).getLifecycle().addObserver(fragment);
        }
        return fragment;
    }

    /** getCallbackOrNull(name, type) */
    public synchronized <T extends LifecycleCallback> T q(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    public synchronized void add(String name, LifecycleCallback callback) {
        callbacks.put(name, callback);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_STOP) {
            for (LifecycleCallback callback : callbacks.values()) {
                callback.onStop();
            }
        }
    }
}
