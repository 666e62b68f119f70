// Stand-in for the Play services Tasks API's Tasks, which makes completed tasks.
package com.google.android.gms.tasks;

import tasks.TaskImpl;

public final class Tasks {

    public static <T> Task<T> forResult(T result) {
        return new TaskImpl<>(result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new TaskImpl<>(null, exception);
    }
}
