// Stand-in for a Play-services sign-in internal (invented name): the sign-in callbacks that hand results to a handler's thread.
package dispatch;

import android.os.Handler;

import app.binder.BinderStub;
import result.ResultCallbacks;
import result.ResultData;

public abstract class ResultDispatcher extends BinderStub implements ResultCallbacks {
    public final Handler handler;

    public ResultDispatcher(Handler handler) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.handler = handler;
    }

    public abstract void onResult(ResultData data);
}
