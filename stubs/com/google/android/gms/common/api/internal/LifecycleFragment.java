// Stand-in for Play services' LifecycleFragment: an activity's lifecycle fragment, which keeps
// named callbacks and tells them when the activity stops.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public final class LifecycleFragment implements LifecycleEventObserver {

    private static final Map<Activity, LifecycleFragment> FRAGMENTS = new WeakHashMap<>();
    private final Map<String, LifecycleCallback> callbacks = new HashMap<>();

    /** The fragment of the activity, made on first use. */
    public static synchronized LifecycleFragment of(Activity activity) {
        LifecycleFragment fragment = FRAGMENTS.get(activity);
        if (fragment == null) {
            fragment = new LifecycleFragment();
            FRAGMENTS.put(activity, fragment);
            ((LifecycleOwner) activity).getLifecycle().addObserver(fragment);
        }
        return fragment;
    }

    public synchronized <T extends LifecycleCallback> T getCallbackOrNull(String name, Class<T> type) {
        return type.cast(callbacks.get(name));
    }

    public synchronized void addCallback(String name, LifecycleCallback callback) {
        // A repeated name replaces the callback here; the real fragment throws.
        callbacks.put(name, callback);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Relays only stop; the real fragment also passes start, resume, results and destroy to
        // callbacks.
        if (event == Lifecycle.Event.ON_STOP) {
            for (LifecycleCallback callback : callbacks.values()) {
                callback.onStop();
            }
        }
    }
}
