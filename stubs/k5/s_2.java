// Stand-in for the Play services Tasks API (obfuscated name): a complete listener with the executor
// it runs on; a cancelled entry runs no more.
package k5;

import java.util.concurrent.Executor;

public final class s_2<T> {

    private final Executor executor;
    private d_2<T> listener;

    public s_2(Executor executor, d_2<T> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    void run(i_2<T> task) {
        executor.execute(() -> {
            d_2<T> current;
            synchronized (this) {
                current = listener;
            }
            if (current != null) {
                current.a(task);
            }
        });
    }

    synchronized void cancel() {
        listener = null;
    }
}
