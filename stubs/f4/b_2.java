// Stand-in for a Play-services internal (obfuscated name): BaseGmsClient, the client base with its connection callbacks.
package f4;

import android.content.Context;
import android.os.Looper;

public abstract class b_2 {
    public interface a_2 {
    }

    public interface b_3 {
    }

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final a_2 callbacks;
    public final b_3 listener;
    public final String realClientName;

    public b_2(Context context, Looper looper, int serviceId, a_2 callbacks, b_3 listener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.callbacks = callbacks;
        this.listener = listener;
        this.realClientName = realClientName;
    }
}
