// Stand-in for a Play services Tasks API internal (invented name): a complete listener with the
// executor it runs on; a cancelled entry runs no more.
package tasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class ListenerEntry<T> {

    private final Executor executor;
    private OnCompleteListener<T> listener;

    public ListenerEntry(Executor executor, OnCompleteListener<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(Task<T> task) {
        executor.execute(() -> {
            OnCompleteListener<T> current;
            synchronized (this) {
                current = listener;
            }
            if (current != null) {
                current.onComplete(task);
            }
        });
    }

    synchronized void cancel() {
        listener = null;
    }
}
