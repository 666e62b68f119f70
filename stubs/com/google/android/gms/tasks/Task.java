// Stand-in for the Play services Tasks API's Task: the outcome of an asynchronous call.
package com.google.android.gms.tasks;

public abstract class Task<T> {

    public abstract boolean isSuccessful();

    /** The failure, or null. */
    public abstract Exception getException();

    /** The result; a failure of the given type is thrown as it is, any other wrapped. */
    public abstract <X extends Exception> T getResult(Class<X> type) throws X;
}
