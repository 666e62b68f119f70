// Stand-in for the Play services Tasks API (obfuscated name): the Task implementation. The stand-in
// calls finish on the spot, so a task is complete from the start.
package k5;

import java.util.concurrent.Executor;

public final class b0_2<T> extends i_2<T> {

    /** The listeners waiting for this task. */
    public final ListenerQueue<T> b = new ListenerQueue<>();
    private final T result;
    private final Exception exception;

    b0_2(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    @Override
    public boolean q() {
        return exception == null;
    }

    @Override
    public Exception l() {
        return exception;
    }

    @Override
    public <X extends Exception> T n(Class<X> type) throws X {
        if (type.isInstance(exception)) {
            throw type.cast(exception);
        }
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    /** addOnSuccessListener(Executor, OnSuccessListener) */
    public i_2<T> g(Executor executor, f_2<? super T> listener) {
        b.a(new s_2<T>(executor, task -> {
            if (task.q()) {
                listener.c(result);
            }
        }));
        x();
        return this;
    }

    /** Hands this task to the queued listeners. */
    public void x() {
        b.deliver(this);
    }
}
