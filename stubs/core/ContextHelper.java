// Stand-in for an ads SDK internal (invented package name): a helper bound to a context.
package core;

import android.content.Context;

public class ContextHelper {
    public final Context context;

    public ContextHelper(Context context) {
        this.context = context;
    }
}
