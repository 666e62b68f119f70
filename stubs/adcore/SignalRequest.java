// Stand-in for a Google Mobile Ads internal (invented name): a signal request whose answer arrives in the queue answers.
package adcore;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public final class SignalRequest {
    public final LinkedBlockingQueue<Signal> answers = new LinkedBlockingQueue<>();
    public final Context context;
    public final String packageName;
    public final String sessionId;

    public SignalRequest(Context context, String packageName, String sessionId) {
        this.context = context;
        this.packageName = packageName;
        this.sessionId = sessionId;
    }

    /** The answer used when none arrives: an empty signal. */
    public static Signal emptySignal() {
        return new Signal();
    }
}
