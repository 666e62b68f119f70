// Stand-in for the Play services Tasks API (obfuscated name): Tasks, which makes completed tasks.
package k5;

public final class l_2 {

    /** forResult(result) */
    public static <T> i_2<T> e(T result) {
        return new b0_2<>(result, null);
    }

    /** forException(exception) */
    public static <T> i_2<T> d(Exception exception) {
        return new b0_2<>(null, exception);
    }
}
