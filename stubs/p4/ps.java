// Stand-in for a Google Mobile Ads internal (obfuscated name): a client-side flag; a is the debug-logging one.
package p4;

public class ps<T> {
    public static final ps<Boolean> a = new ps<>(false);
    public volatile T value;

    public ps(T value) {
        this.value = value;
    }

    public T f() {
        return value;
    }
}
