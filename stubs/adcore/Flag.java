// Stand-in for a Google Mobile Ads internal (invented name): a flag: its key and default value.
package adcore;

public class Flag<T> {
    public final String key;
    public final T value;

    public Flag(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
