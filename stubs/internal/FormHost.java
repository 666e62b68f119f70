// Stand-in for a UMP internal (invented name): the activity a consent form is shown over, while it is shown.
package internal;

import android.app.Activity;

public class FormHost {
    public Activity activity;
}
