// Stand-in for a Google Mobile Ads internal (obfuscated name): a signal collection for a context and source.
package p4;

import adcore.Signal;
import adcore.SignalRequest;

import android.content.Context;

public final class va {
    public final Context context;
    public final String source;
    public final boolean refresh;
    public final Object options;

    public va(Context context, String source, boolean refresh, Object options) {
        this.context = context;
        this.source = source;
        this.refresh = refresh;
        this.options = options;
    }

    public static va h(Context context, String source, boolean refresh, Object options) {
        return new va(context, source, refresh, options);
    }

    /** Collects the signal for the app, or the empty one when none is ready. */
    public Signal l() {
        SignalRequest request = new SignalRequest(context.getApplicationContext(), context.getPackageName(), source);
        Signal signal = request.answers.poll();
        return signal != null ? signal : SignalRequest.emptySignal();
    }
}
