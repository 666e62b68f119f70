// Stand-in for a Play services internal (obfuscated name): LifecycleActivity, an activity wrapped.
package e4;

import android.app.Activity;

public final class f_2 {

    public final Activity activity;

    public f_2(Activity activity) {
        this.activity = activity;
    }
}
