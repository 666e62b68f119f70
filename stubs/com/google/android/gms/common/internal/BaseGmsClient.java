// Stand-in for Play services' BaseGmsClient: the client base with its connection callbacks.
package com.google.android.gms.common.internal;

import android.content.Context;
import android.os.Looper;

/**
 * Only stores its arguments; the real client also connects and binds to its service.
 */
public abstract class BaseGmsClient {
    public interface BaseConnectionCallbacks {
    }

    public interface BaseOnConnectionFailedListener {
    }

    public final Context context;
    public final Looper looper;
    public final int serviceId;
    public final BaseConnectionCallbacks callbacks;
    public final BaseOnConnectionFailedListener listener;
    public final String realClientName;

    public BaseGmsClient(Context context, Looper looper, int serviceId, BaseConnectionCallbacks callbacks, BaseOnConnectionFailedListener listener, String realClientName) {
        this.context = context;
        this.looper = looper;
        this.serviceId = serviceId;
        this.callbacks = callbacks;
        this.listener = listener;
        this.realClientName = realClientName;
    }
}
