// Stand-in for the Play services Tasks API (obfuscated name): OnCompleteListener.
package k5;

public interface d_2<T> {

    /** onComplete(Task) */
    void a(i_2<T> task);
}
