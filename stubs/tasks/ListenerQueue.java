// Stand-in for a Play services Tasks API internal (invented name): the queue of listeners a task
// hands itself to once.
package tasks;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

public final class ListenerQueue<T> {

    private final ArrayDeque<ListenerEntry<T>> entries = new ArrayDeque<>();

    public synchronized void add(ListenerEntry<T> entry) {
        entries.add(entry);
    }

    void deliver(Task<T> task) {
        ListenerEntry<T> entry;
        while ((entry = poll()) != null) {
            entry.run(task);
        }
    }

    private synchronized ListenerEntry<T> poll() {
        return entries.poll();
    }
}
