// Stand-in for a Google Mobile Ads internal (invented name): a client-side flag; debugLogging is the debug-logging one.
package adcore;

public class ClientFlag<T> {
    public static final ClientFlag<Boolean> debugLogging = new ClientFlag<>(false);
    public volatile T value;

    public ClientFlag(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
