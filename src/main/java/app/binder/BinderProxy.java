/*
 * Binds a remote IBinder to an interface descriptor string, so that asBinder hands back the
 * wrapped remote binder.
 */
package app.binder;

import android.os.IBinder;
import android.os.IInterface;

public class BinderProxy implements IInterface {
	public final IBinder remote;

	public final String descriptor;

	public BinderProxy(IBinder remote, String descriptor) {
		this.remote = remote;
		this.descriptor = descriptor;
	}

	@Override
	public final IBinder asBinder() {
		return remote;
	}
}
