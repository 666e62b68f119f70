// Stand-in for a Google Mobile Ads internal (obfuscated name): a signal request whose answer arrives in queue d.
package p4;

import android.content.Context;

import java.util.concurrent.LinkedBlockingQueue;

public final class iv1 {
    public final LinkedBlockingQueue<v9> d = new LinkedBlockingQueue<>();
    public final Context context;
    public final String packageName;
    public final String sessionId;

    public iv1(Context context, String packageName, String sessionId) {
        this.context = context;
        this.packageName = packageName;
        this.sessionId = sessionId;
    }

    /** The answer used when none arrives: an empty signal. */
    public static v9 b() {
        return new v9();
    }
}
