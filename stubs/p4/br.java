// Stand-in for a Google Mobile Ads internal (obfuscated name): a flag key with its default value.
package p4;

public class br<T> {
    public final String key;
    public final T value;

    public br(String key, T value) {
        this.key = key;
        this.value = value;
    }
}
