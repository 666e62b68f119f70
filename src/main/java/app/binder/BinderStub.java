/*
 * Receives binder transactions and decodes their parcel arguments. System codes go to Binder
 * first, and user codes must carry this stub's descriptor. Code 8 reads a ResultData and posts it
 * through a DispatchTask to the dispatcher's handler. The other handled codes read their
 * parcelables and are acknowledged with an empty reply.
 */
package app.binder;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

import signin.SignInRequest;

import dispatch.DispatchTask;
import dispatch.ResultDispatcher;

import result.ResultCallbacks;
import result.ResultData;
import result.SignInResponse;
import result.StatusData;

public class BinderStub extends Binder implements IInterface {
	public BinderStub(String descriptor) {
		// Registering this stub under the descriptor lets getInterfaceDescriptor return it for the
		// check in onTransact.
		attachInterface(this, descriptor);
	}

	@Override
	public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		// Codes above the last user call transaction are system transactions
		if (code > IBinder.LAST_CALL_TRANSACTION) {
			if (super.onTransact(code, data, reply, flags)) {
				return true;
			}
		} else {
			// This throws if the caller wrote a different interface token, before any argument is
			// read.
			data.enforceInterface(getInterfaceDescriptor());
		}
		// The cast runs for every code reaching the switch, so an instance must implement
		// ResultCallbacks, and code 8 also needs a ResultDispatcher.
		ResultCallbacks callbacks = (ResultCallbacks)this;
		switch (code) {
			case 3:
				SignInRequest signInRequest = ParcelReader.readParcelable(data, SignInRequest.CREATOR);
				SignInResponse response = ParcelReader.readParcelable(data, SignInResponse.CREATOR);
				break;
			case 4:
				Status status = ParcelReader.readParcelable(data, Status.CREATOR);
				break;
			case 6:
				Status status2 = ParcelReader.readParcelable(data, Status.CREATOR);
				break;
			case 7:
				Status status3 = ParcelReader.readParcelable(data, Status.CREATOR);
				GoogleSignInAccount account = ParcelReader.readParcelable(data, GoogleSignInAccount.CREATOR);
				break;
			case 8:
				ResultData resultData = ParcelReader.readParcelable(data, ResultData.CREATOR);
				ResultDispatcher dispatcher = (ResultDispatcher)callbacks;
				dispatcher.handler.post(new DispatchTask(dispatcher, resultData));
				break;
			case 9:
				StatusData statusData = ParcelReader.readParcelable(data, StatusData.CREATOR);
				break;
			default:
				// Unknown codes report as unhandled, and no reply is written.
				return false;
		}
		reply.writeNoException();
		return true;
	}

	@Override
	public final IBinder asBinder() {
		return this;
	}
}
