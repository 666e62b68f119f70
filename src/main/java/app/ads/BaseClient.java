package app.ads;

import android.content.Context;
import android.os.Looper;

import f4.b_2;

public abstract class BaseClient extends b_2 {

    public BaseClient(Context context, Looper looper, int i, b_2.a_2 callbacks, b_2.b_3 listener) {
        // Passes every argument through unchanged, adding null as the last.
        super(context, looper, i, callbacks, listener, null);
    }

}
