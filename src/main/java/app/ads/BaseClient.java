/*
 * Thin abstract base that forwards its constructor arguments to BaseGmsClient, passing null as the
 * last argument.
 */
package app.ads;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.internal.BaseGmsClient;

public abstract class BaseClient extends BaseGmsClient {

    public BaseClient(Context context, Looper looper, int serviceId, BaseGmsClient.BaseConnectionCallbacks callbacks, BaseGmsClient.BaseOnConnectionFailedListener listener) {
        super(context, looper, serviceId, callbacks, listener, null);
    }

}
