// Stand-in for the Play services Tasks API (obfuscated name): Task, the outcome of an asynchronous call.
package k5;

public abstract class i_2<T> {

    /** isSuccessful() */
    public abstract boolean q();

    /** getException(): the failure, or null. */
    public abstract Exception l();

    /** getResult(Class): the result; a failure of the given type is thrown as it is, any other wrapped. */
    public abstract <X extends Exception> T n(Class<X> type) throws X;
}
