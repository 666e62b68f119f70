// Stand-in for the Play services Tasks API (obfuscated name): OnSuccessListener.
package k5;

public interface f_2<T> {

    /** onSuccess(result) */
    void c(T result);
}
