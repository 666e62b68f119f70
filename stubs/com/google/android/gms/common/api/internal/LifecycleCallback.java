// Stand-in for Play services' LifecycleCallback: a callback an activity's lifecycle fragment keeps.
package com.google.android.gms.common.api.internal;

public class LifecycleCallback {

    /** getFragment(LifecycleActivity): the activity's lifecycle fragment. */
    public static e4.g_2 b(e4.f_2 activity) {
        return e4.g_2.of(activity.activity);
    }

    /** Runs when the activity stops. */
    public void onStop() {
    }
}
