// Stand-in for Play services' LifecycleActivity: an activity wrapped.
package com.google.android.gms.common.api.internal;

import android.app.Activity;

public final class LifecycleActivity {

    public final Activity activity;

    public LifecycleActivity(Activity activity) {
        this.activity = activity;
    }
}
