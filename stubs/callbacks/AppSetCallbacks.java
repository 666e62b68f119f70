// Stand-in for a Play-services app-set internal (invented name): the task that an app-set id request completes.
package callbacks;

import com.google.android.gms.appset.AppSetIdInfo;

public class AppSetCallbacks {
    public interface Listener {
        void onSuccess(AppSetIdInfo info);

        void onError(Exception e);
    }

    public final Listener callback;

    public AppSetCallbacks(Listener callback) {
        this.callback = callback;
    }
}
