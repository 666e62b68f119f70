// Stand-in for Play services' LifecycleCallback: a callback an activity's lifecycle fragment keeps.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {

    /** The activity's lifecycle fragment. */
    public static LifecycleFragment getFragment(LifecycleActivity activity) {
        return LifecycleFragment.of(activity.activity);
    }

    /** Runs when the activity stops. */
    public void onStop() {
    }
}
