// Stand-in for the Play services Tasks API (obfuscated name): TaskExecutors.
package k5;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class k_2 {

    /** MAIN_THREAD: runs each command on the main looper. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
