// Stand-in for a Play services Tasks API internal (invented name): the Task implementation. The
// stand-in calls finish on the spot, so a task is complete from the start.
package tasks;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class TaskImpl<T> extends Task<T> {

    /** The listeners waiting for this task. */
    public final ListenerQueue<T> listeners = new ListenerQueue<>();
    private final T result;
    private final Exception exception;

    public TaskImpl(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean isSuccessful() {
        return exception == null;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    @Override
    public <X extends Exception> T getResult(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        // Play services throws RuntimeExecutionException here, where this stub throws
        // IllegalStateException.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    public Task<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        listeners.add(new ListenerEntry<T>(executor, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(result);
            }
        }));
        notifyListeners();
        return this;
    }

    /** Hands this task to the queued listeners. */
    public void notifyListeners() {
        listeners.deliver(this);
    }
}
