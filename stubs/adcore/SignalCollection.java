// Stand-in for a Google Mobile Ads internal (invented name): a signal collection for a context and source.
package adcore;

import android.content.Context;

public final class SignalCollection {
    public final Context context;
    public final String source;
    public final boolean refresh;
    public final Object options;

    public SignalCollection(Context context, String source, boolean refresh, Object options) {
        this.context = context;
        this.source = source;
        this.refresh = refresh;
        this.options = options;
    }

    public static SignalCollection create(Context context, String source, boolean refresh, Object options) {
        return new SignalCollection(context, source, refresh, options);
    }

    /** Collects the signal for the app, or the empty one when none is ready. */
    public Signal collect() {
        SignalRequest request = new SignalRequest(context.getApplicationContext(), context.getPackageName(), source);
        Signal signal = request.answers.poll();
        return signal != null ? signal : SignalRequest.emptySignal();
    }
}
