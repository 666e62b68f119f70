// Stand-in for the Play services Tasks API: the queue of listeners a task hands itself to once.
package k5;

import java.util.ArrayDeque;

public final class ListenerQueue<T> {

    private final ArrayDeque<s_2<T>> entries = new ArrayDeque<>();

    /** Adds a listener entry. */
    public synchronized void a(s_2<T> entry) {
        entries.add(entry);
    }

    void deliver(i_2<T> task) {
        s_2<T> entry;
        while ((entry = poll()) != null) {
            entry.run(task);
        }
    }

    private synchronized s_2<T> poll() {
        return entries.poll();
    }
}
